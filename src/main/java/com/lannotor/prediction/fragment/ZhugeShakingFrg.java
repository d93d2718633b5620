/*
 * Takes a word typed by the user, checks it, and asks the server for a reading that holds a poem
 * and content text. A click on the button runs shakingWord. If the input passes, shakingWord
 * stores it in reqParams and calls requestDataFromSvr, so the ShakingZhugePresenterImpl built in
 * GetPresenter fetches a ShakingZhugeDetailEntity. refreshListData then writes that entity's two
 * texts into the views.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.ShakingZhugeDetailEntity;
import com.lannotor.prediction.presenter.impl.ShakingZhugePresenterImpl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 诸葛神算
 */
public class ZhugeShakingFrg extends BaseReqFragment<ShakingZhugeDetailEntity> {
    @InjectView(R.id.shaking_zhuge_text)
    EditText mText;

    @InjectView(R.id.shaking_zhuge_peotry)
    TextView mShakingPeotry;

    @InjectView(R.id.shaking_zhuge_content)
    TextView mShakingContent;

    @InjectView(R.id.shaking_zhuge_content_layout)
    LinearLayout mContentLayout;

    @InjectView(R.id.shaking_zhuge_cal)
    Button mCalButton;

    @Override
    protected BasePresenter GetPresenter() {
        return new ShakingZhugePresenterImpl(mContext, this);
    }

    @Override
    public void refreshListData(ShakingZhugeDetailEntity entity) {
        // Both texts are overwritten on every result, so an older reading never stays half shown.
        mShakingPeotry.setText(entity.getPeotry());
        mShakingContent.setText(entity.getContent());
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading state covers only the content text, not the input field or the button.
        return mShakingContent;
    }

    @Override
    protected void initViewsAndEvents() {
        // The flag is cleared before the click listener is set, so in this class a request starts
        // only from shakingWord.
        IsFirstVisibleReqData = false;
        mCalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shakingWord();
            }
        });
    }

    private void shakingWord() {
        // The pattern accepts three or more characters in the CJK range U+4E00 to U+9FA5, and
        // matches() needs the whole string to fit. Three such characters pass, two fail, and any
        // Latin letter or space makes the input fail.
        String pat = "[\u4e00-\u9fa5]{3,}";
        Pattern pattern = Pattern.compile(pat);
        Matcher matcher = pattern.matcher(mText.getText().toString());
        if (matcher.matches()) {
            // The text is read again from the field and stored under the key words, and only then
            // is the request sent, because the request reads reqParams.
            reqParams.put("words", mText.getText().toString());
            requestDataFromSvr();
        } else {
            Toast.makeText(getContext(), "请输入三个汉字", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_zhuge_shaking;
    }

    @Override
    protected void initFragmentViews() {

    }
}
