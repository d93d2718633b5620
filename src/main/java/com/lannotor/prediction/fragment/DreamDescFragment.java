/*
 * Shows the title and description of one dream entry loaded by DreamDescPresenterImpl; the request
 * parameters come from a JSON string in setInitParams plus an optional id from setDreamId, and
 * refreshListData fills the two text views.
 */
package com.lannotor.prediction.fragment;

import android.widget.TextView;

import butterknife.InjectView;

import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.DreamSearchResultEntity;
import com.lannotor.prediction.presenter.impl.DreamDescPresenterImpl;

public class DreamDescFragment extends BaseReqFragment<DreamSearchResultEntity> {
    @InjectView(R.id.dream_desc_title)
    TextView mTitle;

    @InjectView(R.id.dream_desc_content)
    TextView mContent;

    @Override
    protected BasePresenter GetPresenter() {
        return new DreamDescPresenterImpl(mContext, this);
    }

    @Override
    public void setInitParams(String inputParams) {
        reqParams = ZJCommonUtils.parserJsonString(inputParams);
    }

    /**
     * Writes into the current reqParams map, so it must come after setInitParams, which replaces
     * that map and would discard the id.
     */
    public void setDreamId(String id) {
        reqParams.put("id", id);
    }

    @Override
    public void refreshListData(DreamSearchResultEntity data) {
        // A null result leaves both views unchanged.
        if (data != null) {
            mTitle.setText(data.getTitle());
            mContent.setText(data.getDesc());
        }

    }

    @Override
    public void addMoreListData(DreamSearchResultEntity data) {

    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dream_desc;
    }
}
