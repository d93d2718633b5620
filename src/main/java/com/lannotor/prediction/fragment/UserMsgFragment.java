/*
 * Shows the user's messages in a pull-to-refresh, load-more list; each row has the sender, the
 * time, the text and the first reply. setInitParams parses a JSON string into reqParams for the
 * request. GetListItems takes the rows out of each UserMsgListEntity, and hasMoreData uses the
 * page size to decide whether another page may exist. The adapter's holders bind each row and
 * clear any field the message lacks.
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
 * 用户消息列表
 */
public class UserMsgFragment extends BaseListFragment<UserMsgListEntity, UserMsgEntity> {
    @InjectView(R.id.fragment_fav_list_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.fragment_fav_list_view)
    LoadMoreListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter GetPresenter() {
        // Builds a new presenter on each call, bound to mContext and to this fragment.
        return new UserMsgPresenterImpl(mContext, this);
    }

    @Override
    public void setInitParams(String param) {
        // Replaces reqParams outright with the map parsed from the JSON param, rather than merging
        // the new values into it.
        reqParams = ZJCommonUtils.parserJsonString(param);
    }


    @Override
    protected List<UserMsgEntity> GetListItems(UserMsgListEntity responseEntity) {
        // Rows for the current page come straight from the response's data list.
        return responseEntity.getData();
    }

    @Override
    public void navigateToNewsDetail(int position, UserMsgEntity newsEntry) {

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
        // The swipe layout is the view handed to the base class as the loading target.
        return mSwipeRefreshLayout;
    }

    @Override
    protected ListViewDataAdapter<UserMsgEntity> getListViewDataAdapter() {
        // The creator returns a fresh holder for every position. Each holder inflates
        // fragment_user_msg_item once in createView and keeps its five TextViews.
        return new ListViewDataAdapter<UserMsgEntity>(new ViewHolderCreator<UserMsgEntity>() {
            @Override
            public ViewHolderBase<UserMsgEntity> createViewHolder(int position) {
                return new ViewHolderBase<UserMsgEntity>() {
                    @Override
                    public View createView(LayoutInflater layoutInflater) {

                        // Inflates with a null parent, so any layout_ attributes on the item
                        // layout's root are not applied.
                        View newsItemView = layoutInflater.inflate(R.layout.fragment_user_msg_item, null);
                        from_user = ButterKnife.findById(newsItemView, R.id.fragment_user_msg_from_user);
                        time = ButterKnife.findById(newsItemView, R.id.fragment_user_msg_time);
                        content = ButterKnife.findById(newsItemView, R.id.fragment_user_msg_content);
                        mAckMsg = ButterKnife.findById(newsItemView, R.id.fragment_user_msg_ack_msg);
                        mAckTime = ButterKnife.findById(newsItemView, R.id.fragment_user_msg_ack_time);

                        return newsItemView;
                    }

                    // These are set in createView, and showData reads them, so showData depends on
                    // createView having run for this holder.
                    TextView from_user;
                    TextView time;
                    TextView content;
                    TextView mAckMsg;
                    TextView mAckTime;

                    @Override
                    public void showData(int position, UserMsgEntity itemData) {
                        // A row view is reused, so an empty or missing field clears what the
                        // earlier row showed.
                        if (itemData != null) {
                            if (!CommonUtils.isEmpty(itemData.getFrom_username()))
                                from_user.setText(itemData.getFrom_username());
                            else
                                from_user.setText("");
                            // A non-empty time is formatted by ZJCommonUtils.getTimeDisplay before
                            // it is shown.
                            if (!CommonUtils.isEmpty(itemData.getMsg_time()))
                                time.setText(ZJCommonUtils.getTimeDisplay(itemData.getMsg_time()));
                            else
                                time.setText("");
                            if (!CommonUtils.isEmpty(itemData.getMsg())) {
                                content.setText(itemData.getMsg());
                            } else {
                                content.setText("");
                            }

                            // Only the first reply is shown. With no replies, the ack views are
                            // cleared.
                            if (itemData.getAck() != null && itemData.getAck().size() > 0) {
                                // The reply is read as a UserMsgEntity, the same type as the
                                // message, and only its time and text are shown.
                                UserMsgEntity ackMsg = itemData.getAck().get(0);
                                mAckTime.setText(ZJCommonUtils.getTimeDisplay(ackMsg.getMsg_time()));
                                mAckMsg.setText(ackMsg.getMsg());
                            } else {
                                mAckTime.setText("");
                                mAckMsg.setText("");
                            }
                        } // if item data valid
                    }
                };
            }
        });
    }

    @Override
    public boolean hasMoreData(UserMsgListEntity responseEntity) {
        // A full page is taken to be 20 rows: 20 or more rows returns true, and 19 returns false.
        // A null data list would throw here.
        return responseEntity.getData().size() >= 20;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Uses the fragment_fav_list layout, which holds the ids the two view fields are bound to.
        return R.layout.fragment_fav_list;
    }


}
