/*
 * Shows a paged list of topic messages on top of BaseListFragment, which drives loading and calls
 * the hooks given here. A UserMsgPresenterImpl fetches UserMsgListEntity pages using reqParams,
 * which setInitParams fills from a JSON string. GetListItems unwraps each page into rows, the
 * adapter draws every row as sender, time and text, and hasMoreData decides whether another page
 * is requested. The swipe layout serves both as the pull-to-refresh container and as the view that
 * loading state covers.
 */
package com.lannotor.prediction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.zj.library.fragment.BaseListFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.zj.library.widget.LoadMoreListView;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.UserMsgEntity;
import com.lannotor.prediction.entity.UserMsgListEntity;
import com.lannotor.prediction.presenter.impl.UserMsgPresenterImpl;

import java.util.List;

/**
 * 话题消息
 */
public class UserTopicMsgFragment extends BaseListFragment<UserMsgListEntity, UserMsgEntity> {
    @InjectView(R.id.fragment_user_msg_topic_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.fragment_user_msg_topic_list_view)
    LoadMoreListView mListView;
    /**
     * These three ids are also looked up inside every inflated row in createView, but here they
     * are required in the fragment's own layout, so injection fails if that layout lacks any of
     * them.
     */
    @InjectView(R.id.fragment_user_msg_content)
    TextView mContent;
    @InjectView(R.id.fragment_user_msg_from_user)
    TextView mFromUser;
    @InjectView(R.id.fragment_user_msg_time)
    TextView mTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter GetPresenter() {
        // The fragment passes itself as the presenter's view, so the presenter's results come back
        // through this fragment.
        return new UserMsgPresenterImpl(mContext, this);
    }

    @Override
    public void setInitParams(String msg) {
        // The message is parsed as JSON into reqParams, which replaces any earlier parameter map;
        // ZhugeShakingFrg shows the same map being filled before a request is sent.
        reqParams = ZJCommonUtils.parserJsonString(msg);
    }

    @Override
    public void navigateToNewsDetail(int position, UserMsgEntity entity) {

    }

    @Override
    protected List<UserMsgEntity> GetListItems(UserMsgListEntity newsListEntity) {
        // A page entity is reduced to its row list here, so the adapter works only with
        // UserMsgEntity items.
        return newsListEntity.getData();
    }

    @Override
    public XSwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    public LoadMoreListView getLoadMoreListView() {
        return mListView;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading target is the swipe layout itself, which is the same view that holds the
        // list.
        return mSwipeRefreshLayout;
    }

    @Override
    protected ListViewDataAdapter<UserMsgEntity> getListViewDataAdapter() {
        // Each holder inflates fragment_user_msg_item once and keeps its three text views, so
        // showData only sets text and does not search the row again.
        return new ListViewDataAdapter(new ViewHolderCreator<UserMsgEntity>() {
            @Override
            public ViewHolderBase<UserMsgEntity> createViewHolder(int position) {
                return new ViewHolderBase<UserMsgEntity>() {
                    TextView from_user;
                    TextView time;
                    TextView content;

                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        View convertView = layoutInflater.inflate(R.layout.fragment_user_msg_item, null);
                        from_user = ButterKnife.findById(convertView, R.id.fragment_user_msg_from_user);
                        time = ButterKnife.findById(convertView, R.id.fragment_user_msg_time);
                        content = ButterKnife.findById(convertView, R.id.fragment_user_msg_content);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, UserMsgEntity itemData) {
                        // A null item returns early, so the row keeps whatever text it showed
                        // before.
                        if (itemData == null)
                            return;
                        // A row view is reused, so an empty field clears what the earlier row showed.
                        if (!CommonUtils.isEmpty(itemData.getFrom_username()))
                            from_user.setText(itemData.getFrom_username());
                        else
                            from_user.setText("");
                        // The raw time string is passed through ZJCommonUtils.getTimeDisplay and
                        // is not shown as it arrives.
                        if (!CommonUtils.isEmpty(itemData.getMsg_time()))
                            time.setText(ZJCommonUtils.getTimeDisplay(itemData.getMsg_time()));
                        else
                            time.setText("");
                        if (!CommonUtils.isEmpty(itemData.getMsg()))
                            content.setText(itemData.getMsg());
                        else
                            content.setText("");
                    }
                };
            }
        });
    }

    @Override
    public boolean hasMoreData(UserMsgListEntity data) {
        // A page with 20 or more rows means another page may follow. For example, 20 rows gives
        // true and 19 gives false, so a short page stops further loading.
        return data.getData().size() >= 20;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_msg_topic;
    }
}
