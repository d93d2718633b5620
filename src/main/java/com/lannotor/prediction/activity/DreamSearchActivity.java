/*
 * A screen whose search field drives a DreamSearchResulFrg hosted in
 * R.id.search_dream_result_layout. Each edit that leaves two or more characters is passed to the
 * fragment's Search. A word handed in through the extras is filled in and searched at start. The
 * close image and separator appear on the keyboard's search action and hide again when the field
 * is tapped, and tapping the close image finishes the activity. The other base-class hooks return
 * null or false, or do nothing.
 */
package com.lannotor.prediction.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.zj.library.activity.BaseActivity;
import com.lannotor.prediction.R;
import com.lannotor.prediction.fragment.DreamSearchResulFrg;

public class DreamSearchActivity extends BaseActivity {

    /**
     * Extras key for an optional starting search word.
     */
    public static final String BUNDLE_PARAM_SEARCH_WORD = "searchword";
    @InjectView(R.id.search_dream_edittext)
    EditText mSearchText;
    @InjectView(R.id.search_dream_close_img)
    ImageView mCloseImage;
    @InjectView(R.id.search_dream_sep_view)
    View mSepView;

    /**
     * Created once in initViewsAndEvents; the null check keeps a second call from adding another
     * fragment.
     */
    DreamSearchResulFrg resultFrg = null;
    String searchWords = null;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString gives null when the key is absent, and initViewsAndEvents treats that as no
        // starting word. This must have run before initViewsAndEvents for the word to be used.
        searchWords = extras.getString(BUNDLE_PARAM_SEARCH_WORD);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

        if(resultFrg == null){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            resultFrg = new DreamSearchResulFrg();
            // replace puts the fragment into the result container, and commit schedules that
            // change rather than running it at once.
            transaction.replace(R.id.search_dream_result_layout,resultFrg);
            transaction.commit();
        }

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action lets
                // the field handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mCloseImage.setVisibility(View.VISIBLE);
                    mSepView.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    return false;
                }
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or one-character text sends nothing. Typing a two-character word searches
                // on its second character, and each later keystroke searches again.
                if(s.length()>1) {
                    if(resultFrg!=null){
                        resultFrg.Search(s.toString());
                    }else{
                        Log.e("DreamSearchActivity","searchResult is null");
                    }
                }
                Log.e("DreamSearchActivity","Search key:"+s.toString() );
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCloseImage.setVisibility(View.GONE);
                mSepView.setVisibility(View.GONE);
            }
        });

        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DreamSearchActivity.this.finish();
            }
        });


        // setText also fires the TextWatcher, so a starting word of two or more characters reaches
        // Search from there as well as from the direct call below.
        if(searchWords!=null && searchWords.length()>0){
            mSearchText.setText(searchWords);
            if(resultFrg!=null)
            resultFrg.Search(searchWords);
        }
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dream_search;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
