/*
 * Dream lookup start page: a search box plus clickable hot words fetched by
 * SearchHotWordsPresenterImpl. initFragmentViews asks for eight words, refreshListData clears and
 * refills the two rows through addWord, and tapping either the search box or a word opens
 * DreamSearchActivity, a word being passed under the "searchword" key.
 */
package com.lannotor.prediction.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.github.obsessive.library.eventbus.EventCenter;
import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.DreamSearchActivity;
import com.lannotor.prediction.entity.SearchKeyWordsEntity;
import com.lannotor.prediction.presenter.impl.SearchHotWordsPresenterImpl;

import java.util.List;

public class DreamFragment extends BaseReqFragment<SearchKeyWordsEntity> {

    @InjectView(R.id.search_dream_edittext)
    EditText mSearchEditText;

    @InjectView(R.id.search_dream_hot_word_list_1)
    LinearLayout mWordList1;

    @InjectView(R.id.search_dream_hot_word_list_2)
    LinearLayout mWordList2;

    @Override
    protected BasePresenter GetPresenter() {
        return new SearchHotWordsPresenterImpl(mContext, this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // A click on the edit text opens DreamSearchActivity with an empty bundle, unlike the word
        // taps, which pass the word.
        mSearchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                readyGo(DreamSearchActivity.class, args);
            }
        });


    }

    /**
     * Each word becomes a blue size-16 TextView with 20 horizontal and 5 vertical margins; its
     * listener reads the text back from the clicked view, so the search word is whatever the
     * TextView shows.
     */
    private void addWord(LinearLayout list, String word) {
        TextView t = new TextView(getContext());
        t.setText(word);
        t.setTextColor(Color.rgb(0, 0, 0xff));
        t.setTextSize(16);
        t.setClickable(true);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(20, 5, 20, 5);
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                args.putString("searchword", ((TextView) view).getText().toString());
                readyGo(DreamSearchActivity.class, args);
            }
        });
        list.addView(t, param);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dream;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void refreshListData(SearchKeyWordsEntity data) {
        // Both rows are emptied first so a repeated load replaces the words rather than appending
        // to them.
        mWordList1.removeAllViews();
        mWordList2.removeAllViews();
        Log.e("DreamFragment", "word list:" + data.getWords());
        List<String> words = data.getWords();
        // Indices 0 to 3 go to the first row, 4 to 6 to the second, and the loop stops at index 7;
        // with eight words returned, four show in the first row, three in the second and the
        // eighth is not shown.
        for (int i = 0; i < words.size(); i++) {
            if (i > 3) {
                if (i > 6) {
                    break;
                }
                addWord(mWordList2, words.get(i));
            } else {
                addWord(mWordList1, words.get(i));
            }
        }
    }

    @Override
    protected void initFragmentViews() {
        // The count is sent as the string "8"; refreshListData places at most seven of the
        // returned words.
        reqParams.put("cnt", "8");
    }

    @Override
    protected View getLoadingTargetView() {
        return mWordList1;
    }
}
