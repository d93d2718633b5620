/*
 * Sends a word the user types to the server and shows the image it returns. The button reads the
 * input text, puts it under the sw key in reqParams and calls requestDataFromSvr.
 * IsFirstVisibleReqData is cleared, so the button handler is the only caller of requestDataFromSvr
 * here. refreshListData decodes the Base64 image data in the ChineseWordEntity into a bitmap on
 * the GIF view.
 */
package com.lannotor.prediction.fragment;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.ChineseWordEntity;
import com.lannotor.prediction.presenter.impl.ChineseWordPresenterImpl;

import pl.droidsonroids.gif.GifImageView;

import java.io.ByteArrayInputStream;

public class ChineseWordFragment  extends BaseReqFragment<ChineseWordEntity> {

    @InjectView(R.id.chinese_word_gifview)
    GifImageView mGifView;

    @InjectView(R.id.chinese_word_edittext)
    EditText mWordText;

    @InjectView(R.id.chinese_word_button)
    Button mButton;

    @Override
    protected BasePresenter GetPresenter() {
        return new ChineseWordPresenterImpl( mContext, this );
    }

    @Override
    protected void initFragmentViews() {

    }

    @Override
    public void refreshListData(ChineseWordEntity result) {

        // Decoding happens only when image data is present; a null value is skipped. The first
        // frame is shown as a plain bitmap.
        if( result.getImg_data()!=null )
            mGifView.setImageBitmap(BitmapFactory.decodeStream(
                    new ByteArrayInputStream(Base64.decode(result.getImg_data(), Base64.DEFAULT))));

    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Repeated presses overwrite the same sw key, so each request carries only the latest word. An
     * empty input is sent as an empty string.
     */
    private void getChineseWord( String word ){

        reqParams.put("sw", word );
        requestDataFromSvr();
    }
    @Override
    protected void initViewsAndEvents() {

        IsFirstVisibleReqData = false;
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = mWordText.getText().toString();
                getChineseWord(word);
            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_chinese_word;
    }

    /**
     * Loading state is shown on the image view, the same view that receives the decoded bitmap.
     */
    @Override
    protected View getLoadingTargetView() {
        return mGifView;
    }
}
