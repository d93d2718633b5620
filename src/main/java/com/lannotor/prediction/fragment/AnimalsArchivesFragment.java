/*
 * Shows one zodiac animal's profile. The presenter made in GetPresenter loads an AnimalsDocEntity
 * and hands it to refreshListData. That method clears and rebuilds three sections from it: rows of
 * personality traits in mKidney, and two grids of clickable keyword tiles in mMono and mParse. It
 * then sets the icon, birth years, introduction and captions. setInitParams parses the JSON
 * parameters into reqParams. initViewsAndEvents reads "idx" from reqParams to embed a news
 * fragment and to colour the captions. A tile click opens DisplayContentFragment with that
 * keyword's url and title.
 */
package com.lannotor.prediction.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.AnimalsDocEntity;
import com.lannotor.prediction.entity.StarArchiveChildEntity;
import com.lannotor.prediction.presenter.impl.AnimalsArchivesPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AnimalsArchivesFragment extends BaseReqFragment<AnimalsDocEntity> {

    /**
     * Passes this fragment to the presenter so the presenter has it as its view.
     */
    @Override
    protected BasePresenter GetPresenter() {
        return new AnimalsArchivesPresenterImpl(getContext(), this);
    }

    @InjectView(R.id.animals_archive_birthday_year)
    TextView mBornYears;
    @InjectView(R.id.animals_arvhive_intr)
    TextView mArchive_intr; // 档案内容
    @InjectView(R.id.animals_archive_name)
    TextView mAnimalsName;  // 档案标题
    @InjectView(R.id.animals_archive_img)
    ImageView mAnimalsIcon; // 生肖的图片
    @InjectView(R.id.animals_archive_kidney)
    LinearLayout mKidney;
    @InjectView(R.id.animals_archive_mono)
    LinearLayout mMono;
    @InjectView(R.id.animals_archive_parse_layout)
    LinearLayout mParse;
    @InjectView(R.id.animals_archive_kidney_caption)
    TextView mkidneyCaption;
    @InjectView(R.id.animals_archive_kidney_caption_line)
    View mkidneyLine;
    @InjectView(R.id.animals_archive_mono_caption)
    TextView mMonoCaption;
    @InjectView(R.id.animals_archive_mono_caption_line)
    View mMonoLine;
    @InjectView(R.id.animals_archive_parse_caption)
    TextView mParseCaption;
    @InjectView(R.id.animals_archive_parse_caption_line)
    View mParseLine;

    /**
     * Packed ARGB colour ints. addLinearLayout cycles through all five by tile index, and
     * initViewsAndEvents uses entries 1 to 3 for the three section captions.
     */
    private static final int[] KEYWORD_TITLE_BACKGROUND_COLORS = {
        -726486, -15558949, -15523206, -2874502, -2613754
    };

    /**
     * The order matters because refreshListData picks ANIMALS_ICONS_RES[idx - 1]. idx 1 maps to
     * the first icon and idx 12 to the last. Any idx outside 1..12 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] ANIMALS_ICONS_RES = {
            R.mipmap.animals_icon_rat, R.mipmap.animals_icon_ox, R.mipmap.animals_icon_tiger,
            R.mipmap.animals_icon_rabbit, R.mipmap.animals_icon_dragon, R.mipmap.animals_icon_snake,
            R.mipmap.animals_icon_horse, R.mipmap.animals_icon_sheep, R.mipmap.animals_icon_monkey,
            R.mipmap.animals_icon_chicken, R.mipmap.animals_icon_dog, R.mipmap.animals_icon_pig
    };

    // 显示内容详情
    private void viewDetailContent(String url, String title) {

        // JSONObject.quote escapes quotes and backslashes, so a title that contains " still yields
        // valid JSON. A null url or title becomes an empty JSON string.
        String params = "{\"url\":" + JSONObject.quote(url) + ",\"title\":" + JSONObject.quote(title) + "}";
        AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(), DisplayContentFragment.class.getSimpleName(), title, params);
    }

    /**
     * Pads 2- and 3-character titles to the width of four characters by putting spaces between
     * them. "AB" becomes "A", eight spaces, then "B". "ABC" becomes "A  B  C". Titles of length 1
     * or 4 and up come back unchanged, and a null title throws.
     */
    private String fillFourWord(String str) {

        if (str.length() < 4) {

            if (str.length() == 2) {
                String temp = str.charAt(0) + "";
                temp = temp + "        " + str.charAt(1);
                str = temp;
            } else if (str.length() == 3) {
                String temp = str.charAt(0) + "";
                temp = temp + "  " + str.charAt(1) + "  " + str.charAt(2);
                str = temp;
            }
        }

        return str;
    }

    /**
     * 生成生肖的性格档案内容
     */
    private void addKidneys(List<StarArchiveChildEntity> list) {

        // Splits entries by description length. Descriptions shorter than 7 characters go two to a
        // row, and longer ones get a row each. A null description throws here.
        final List<StarArchiveChildEntity> data = new ArrayList<>();
        final List<StarArchiveChildEntity> shortData = new ArrayList<>();

        for (StarArchiveChildEntity starArchiveChildEntity : list) {

            if (starArchiveChildEntity.getDesc_text().length() < 7) {
                shortData.add(starArchiveChildEntity);
            } else {
                data.add(starArchiveChildEntity);
            }
        }

        int count = 0;
        final int desc_text_color = getContext().getResources().getColor(R.color.kidney_desc_text_color);

        // Steps two entries at a time. With 5 short entries, count 0 and 2 build two-column rows,
        // and count 4 takes the else branch for a single entry. With weightSum 2 and weight 1 on
        // each cell, each cell gets half the row.
        while (count < shortData.size()) {

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setWeightSum(2);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            final StarArchiveChildEntity data1 = shortData.get(count);
            int index = count + 1;
            if (index < shortData.size()) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                LinearLayout layout1 = new LinearLayout(getContext());
                layout1.setLayoutParams(params);
                linearLayout.addView(layout1);

                // 性格字眼
                TextView kidVienText = new TextView(getContext());
                String title = fillFourWord(data1.getTitle()) + ":  ";
                kidVienText.setText(title);
                layout1.addView(kidVienText);

                // 性格描述
                TextView kidDesText = new TextView(getContext());
                kidDesText.setText(data1.getDesc_text());
                kidDesText.setTextColor(desc_text_color);
                layout1.addView(kidDesText);

                final StarArchiveChildEntity data2 = shortData.get(index);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.weight = 1;
                LinearLayout layout2 = new LinearLayout(getContext());
                layout2.setLayoutParams(params2);
                linearLayout.addView(layout2);

                // 性格字眼
                TextView kidVienText2 = new TextView(getContext());
                String title2 = fillFourWord(data2.getTitle()) + ":  ";
                kidVienText2.setText(title2);
                layout2.addView(kidVienText2);

                // 性格描述
                TextView kidDesText2 = new TextView(getContext());
                kidDesText2.setText(data2.getDesc_text());
                kidDesText2.setTextColor(desc_text_color);
                layout2.addView(kidDesText2);
            } else {

                // 性格字眼
                TextView kidVienText = new TextView(getContext());
                String title = fillFourWord(data1.getTitle()) + ":  ";
                kidVienText.setText(title);
                linearLayout.addView(kidVienText);

                // 性格描述
                TextView kidDesText = new TextView(getContext());
                kidDesText.setText(data1.getDesc_text());
                kidDesText.setTextColor(desc_text_color);
                linearLayout.addView(kidDesText);
            }

            count += 2;
            mKidney.addView(linearLayout);
        }

        // 描述较长的添加进去
        count = 0;
        // Long descriptions come after all the short rows, one entry per row.
        while (count < data.size()) {

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            final StarArchiveChildEntity data1 = data.get(count);

            // 性格字眼
            TextView kidVienText = new TextView(getContext());
            String title = fillFourWord(data1.getTitle()) + ":  ";
            kidVienText.setText(title);
            linearLayout.addView(kidVienText);

            // 性格描述
            TextView kidDesText = new TextView(getContext());
            kidDesText.setText(data1.getDesc_text());
            kidDesText.setTextColor(desc_text_color);
            linearLayout.addView(kidDesText);

            count++;
            mKidney.addView(linearLayout);
        }
    }

    /**
     * 添加相关的关键词到控件中去
     */
    private void addLinearLayout(List<StarArchiveChildEntity> list, LinearLayout layout) {

        // i moves on twice per pass, once at the i++ below and once in ++i. So each inflated row
        // holds items i and i+1. With 5 items the rows hold (0,1), (2,3) and (4). The colour index
        // is the item's position mod 5, so the colours keep cycling across rows: item 5 uses
        // colour 0 again.
        for (int i = 0; i < list.size(); ++i) {

            final StarArchiveChildEntity data1 = list.get(i);
            final View listItemLayout = getLayoutInflater().inflate(R.layout.archive_list_item,
                    null);
            layout.addView(listItemLayout);

            // 设置第一个
            final TextView first = ButterKnife.findById(listItemLayout, R.id.archive_list_item_first);
            first.setText(data1.getTitle());
            // The item background must be a GradientDrawable or this cast throws. Mutated, so its
            // colour stays its own and doesn't reach other tiles of the same resource.
            GradientDrawable drawable = (GradientDrawable) first.getBackground().mutate();
            drawable.setColor(KEYWORD_TITLE_BACKGROUND_COLORS[i % KEYWORD_TITLE_BACKGROUND_COLORS.length]);
            first.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewDetailContent(data1.getUrl(), data1.getTitle());
                }
            });

            i++;
            // With an odd count, the last row's second tile is left as the layout inflated it,
            // with no text, colour or click handler.
            if (i >= list.size())
                break;

            // 设置第二个
            final StarArchiveChildEntity data2 = list.get(i);
            final TextView second = ButterKnife.findById(listItemLayout, R.id.archive_list_item_second);
            second.setText(data2.getTitle());
            drawable = (GradientDrawable) second.getBackground().mutate();
            drawable.setColor(KEYWORD_TITLE_BACKGROUND_COLORS[i % KEYWORD_TITLE_BACKGROUND_COLORS.length]);
            second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewDetailContent(data2.getUrl(), data2.getTitle());
                }
            });
        }
    }

    @Override
    public void refreshListData(AnimalsDocEntity entity) {

        // Clearing first keeps a repeated refresh from adding the same rows a second time.
        mKidney.removeAllViews();
        mMono.removeAllViews();
        mParse.removeAllViews();

        addKidneys(entity.getKidney());
        addLinearLayout(entity.getMono(), mMono);
        addLinearLayout(entity.getParse(), mParse);

        // getIdx must be 1..12, or the icon lookup throws.
        mAnimalsIcon.setImageResource(ANIMALS_ICONS_RES[entity.getIdx() - 1]);
        mBornYears.setText("生年：" + entity.getBorn_years());
        mArchive_intr.setText(entity.getIntr());

        mAnimalsName.setText("生肖" + entity.getName() + "的档案");
        mkidneyCaption.setText("生肖" + entity.getName() + "的个性");
        mMonoCaption.setText("生肖" + entity.getName() + "专题大全");
        mParseCaption.setText("生肖" + entity.getName() + "的解读");
    }

    private void setBackgroundFrameColor(int color, View v) {
        // The cast fails unless the view's background is a GradientDrawable. The view keeps its
        // own background object, now given a 1-pixel stroke in color and a white fill.
        GradientDrawable drawable = (GradientDrawable) v.getBackground();
        drawable.setStroke(1, color);
        drawable.setColor(Color.WHITE);
        v.setBackground(drawable);
    }

    @Override
    protected View getLoadingTargetView() {
        return mArchive_intr;
    }

    @Override
    public void setInitParams(String params) {
        // initViewsAndEvents reads "idx" from reqParams, so it depends on the params parsed here
        // containing that key.
        reqParams = ZJCommonUtils.parserJsonString(params);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_animals_doc;
    }

    @Override
    protected void initViewsAndEvents() {
        // 加入新闻内容
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        StarLuckyNewsFragment starLuckyNewsFragment = new StarLuckyNewsFragment();
        // Integer.parseInt throws if "idx" is missing or not a number. For example, idx "3" gives
        // news item "100003".
        int newsItem = Integer.parseInt(reqParams.get("idx")) + 100000;
        starLuckyNewsFragment.setNewsItem(newsItem + "");
        ft.add(R.id.animals_news_frag_layout, starLuckyNewsFragment);
        ft.commit();

        // Each caption's frame and its underline use the same colour. The kidney, mono and parse
        // sections use entries 1, 2 and 3.
        setBackgroundFrameColor(KEYWORD_TITLE_BACKGROUND_COLORS[1], mkidneyCaption);
        mkidneyLine.setBackgroundColor(KEYWORD_TITLE_BACKGROUND_COLORS[1]);
        setBackgroundFrameColor(KEYWORD_TITLE_BACKGROUND_COLORS[2], mMonoCaption);
        mMonoLine.setBackgroundColor(KEYWORD_TITLE_BACKGROUND_COLORS[2]);
        setBackgroundFrameColor(KEYWORD_TITLE_BACKGROUND_COLORS[3], mParseCaption);
        mParseLine.setBackgroundColor(KEYWORD_TITLE_BACKGROUND_COLORS[3]);

        mArchive_intr.setFocusable(false);
        mKidney.setFocusable(false);
        mMono.setFocusable(false);
        mParse.setFocusable(false);
    }
}
