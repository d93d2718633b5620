/*
 * Shows one piece of text fetched by DisplayContentPresenterImpl: setInitParams turns the caller's
 * JSON string into the request parameters, and refreshListData writes the returned
 * FileContentEntity's content into the single text view, which is also the loading target.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.FileContentEntity;
import com.lannotor.prediction.presenter.impl.DisplayContentPresenterImpl;

public class DisplayContentFragment extends BaseReqFragment<FileContentEntity> {
    @InjectView(R.id.file_content_display_text)
    TextView mDisplayText;

    @Override
    protected BasePresenter GetPresenter() {
        return new DisplayContentPresenterImpl(getContext(), this);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void setInitParams(String inputParams) {
        // Replaces the whole reqParams map rather than adding to it, so any parameters set before
        // this call are discarded.
        reqParams = ZJCommonUtils.parserJsonString(inputParams);
    }

    @Override
    public void refreshListData(FileContentEntity data) {
        mDisplayText.setText(data.getContent());
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected View getLoadingTargetView() {
        return mDisplayText;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_display_content;
    }
}
