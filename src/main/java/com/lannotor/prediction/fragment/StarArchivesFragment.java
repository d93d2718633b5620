/*
 * Shows one star sign's profile screen: an intro, a name and stage, an icon, a block of paired
 * title/description entries, four sections of clickable titles, a keyword list, and an embedded
 * news fragment. setInitParams parses the JSON arguments into reqParams, and initViewsAndEvents
 * later reads star_idx from them to seed the news fragment. It also wires the keyword adapter and
 * colors the six captions. Each refreshListData call clears the dynamic sections and rebuilds them
 * from a StarArchivesEntity. Tapping any title, in a section or the keyword list, goes through
 * viewDetailContent, which opens a content page for that entry's url and title.
 */
package com.lannotor.prediction.fragment;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.StarArchiveChildEntity;
import com.lannotor.prediction.entity.StarArchivesEntity;
import com.lannotor.prediction.presenter.impl.StarArchivesPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * 星座档案
 */
public class StarArchivesFragment extends BaseReqFragment<StarArchivesEntity> {
    /**
     * The view fields are assigned by StarArchivesFragment$$ViewInjector using the same ids, so
     * they stay null until binding has run.
     */
    @InjectView(R.id.star_arvhive_intr)
    TextView mIntr;
    @InjectView(R.id.star_archive_name)
    TextView mStarName;
    @InjectView(R.id.star_archive_stage)
    TextView mStarStage;
    @InjectView(R.id.star_archive_img)
    ImageView mStarIcon;
    @InjectView(R.id.star_archive_kidney)
    LinearLayout mKidney;
    @InjectView(R.id.star_archive_keyword)
    ListView mKeyword;
    @InjectView(R.id.star_news_frag_layout)
    LinearLayout mNewFrame;
    @InjectView(R.id.star_archive_dating_layout)
    LinearLayout mDatingLayout;
    @InjectView(R.id.star_archive_love_layout)
    LinearLayout mLoveLayout;
    @InjectView(R.id.star_archive_kidney2_layout)
    LinearLayout mKidney2Layout;
    @InjectView(R.id.star_archive_wealth_layout)
    LinearLayout mWealthLayout;

    /**
     * Each section caption has a matching line view; initViewsAndEvents gives both the same color
     * from KEYWORD_TITLE_BACKGROUND_COLORS.
     */
    @InjectView(R.id.star_archive_kidney_caption)
    TextView mKidneyCaption;
    @InjectView(R.id.star_archive_kidney_caption_line)
    View mKidneyLine;
    @InjectView(R.id.star_archive_keyword_caption)
    TextView mKeywordCaption;
    @InjectView(R.id.star_archive_keyword_caption_line)
    View mKeywordCaptionLine;
    @InjectView(R.id.star_archive_dating_caption)
    TextView mDatingCaption;
    @InjectView(R.id.star_archive_dating_caption_line)
    View mDatingCaptionLine;
    @InjectView(R.id.star_archive_love_caption)
    TextView mLoveCaption;
    @InjectView(R.id.star_archive_love_caption_line)
    View mLoveCaptionLine;
    @InjectView(R.id.star_archive_kidney2_caption)
    TextView mKidney2Caption;
    @InjectView(R.id.star_archive_kidney2_caption_line)
    View mKidney2CaptionLine;
    @InjectView(R.id.star_archive_wealth_caption)
    TextView mWealthCaption;
    @InjectView(R.id.star_archive_wealth_caption_line)
    View mWealthCaptionLine;
    /**
     * 关键字列表
     */
    List<StarArchiveChildEntity> Keywords = new ArrayList<>();


    @Override
    protected BasePresenter GetPresenter() {
        return new StarArchivesPresenterImpl(getContext(), this);
    }

    @Override
    public void setInitParams(String json) {
        // reqParams must end up holding a "star_idx" entry that parses as an int, because
        // initViewsAndEvents feeds it to Integer.parseInt.
        reqParams = ZJCommonUtils.parserJsonString(json);
    }

    /**
     * Five colors, picked by index modulo 5: entries 0 to 4 get colors 0 to 4, and entry 5 wraps
     * back to color 0.
     */
    private static final int[] KEYWORD_TITLE_BACKGROUND_COLORS = {-726486, -15558949, -15523206, -2874502, -2613754};
    /**
     * Twelve icons ordered to match the entity's 1-based index: refreshListData uses getIdx() - 1,
     * so idx 1 picks the first and idx 12 the last.
     */
    private static final int[] STAR_ICON_IMAGES_RES = {
            R.mipmap.star_icon_aries,
            R.mipmap.star_icon_taurus,
            R.mipmap.star_icon_gemini,
            R.mipmap.star_icon_cancer,
            R.mipmap.star_icon_leo,
            R.mipmap.star_icon_virgo,
            R.mipmap.star_icon_libra,
            R.mipmap.star_icon_seorpio,
            R.mipmap.star_icon_sag,
            R.mipmap.star_icon_capricorn,
            R.mipmap.star_icon_aqu,
            R.mipmap.star_icon_pisces
    };


    /**
     * Fills parent with archive_list_item rows holding two titles each, consuming two list items
     * per pass. With five items, the rows hold items (0,1), (2,3) and (4). The last row's second
     * cell keeps its inflated state. Each title's color comes from its item index modulo 5, and
     * tapping it opens that item's detail page.
     */
    private void addLinearLayout(List<StarArchiveChildEntity> list, LinearLayout parent) {
        for (int i = 0; i < list.size(); i++) {
            StarArchiveChildEntity firstItem = list.get(i);
            View view = getLayoutInflater().inflate(R.layout.archive_list_item, null);
            parent.addView(view);
            // The title background is mutated before recoloring because drawables inflated from
            // one resource share their state; without mutate, setting the color on one row would
            // repaint every other title using the same background.
            TextView first = ButterKnife.findById(view, R.id.archive_list_item_first);
            first.setText(firstItem.getTitle());
            ((GradientDrawable) first.getBackground().mutate()).setColor(KEYWORD_TITLE_BACKGROUND_COLORS[i % KEYWORD_TITLE_BACKGROUND_COLORS.length]);
            first.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewDetailContent(firstItem.getUrl(), firstItem.getTitle());
                }
            });

            // The pre-increment moves i onto the second item of the pair, and the loop's own i++
            // then moves it to the next pair. When the count is odd, the break leaves the final
            // row with only its first cell filled.
            if ((++i) >= list.size()) break;

            TextView second = ButterKnife.findById(view, R.id.archive_list_item_second);
            final StarArchiveChildEntity secondItem = list.get(i);
            second.setText(secondItem.getTitle());
            ((GradientDrawable) second.getBackground().mutate()).setColor(KEYWORD_TITLE_BACKGROUND_COLORS[i % KEYWORD_TITLE_BACKGROUND_COLORS.length]);
            second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewDetailContent(secondItem.getUrl(), secondItem.getTitle());
                }
            });
        }
    }

    /**
     * 统一四个字符的长度
     */
    private String fillFourWord(String key) {
        // Spaces out short titles so they line up with four-character ones. A two-character "ab"
        // becomes "a" + eight spaces + "b", and a three-character "abc" becomes "a  b  c" with two
        // spaces between letters. Lengths 0, 1 and 4 or more come back unchanged.
        String kidneySign = "";
        if (key.length() < 4) {
            if (key.length() == 2) {
                kidneySign = kidneySign + key.charAt(0);
                kidneySign += "        ";
                kidneySign = kidneySign + key.charAt(1);
            } else if (key.length() == 3) {
                kidneySign = kidneySign + key.charAt(0);
                kidneySign += "  ";
                kidneySign = kidneySign + key.charAt(1);
                kidneySign += "  ";
                kidneySign = kidneySign + key.charAt(2);

            } else
                kidneySign = key;
            return kidneySign;

        } else
            return key;
    }

    // Lays out the kidney entries two per row, each as "title:  desc".
    private void addKidneys(List<StarArchiveChildEntity> kidneys) {
        // The description color is read once and applied to every description TextView built
        // below.
        int color = getContext().getResources().getColor(R.color.kidney_desc_text_color);
        // Builds one horizontal row per pair of entries with weightSum 2. For three entries, the
        // first row holds entries 0 and 1 in two weight-1 halves of zero width, and the second row
        // holds entry 2.
        for (int i = 0; i < kidneys.size(); i++) {
            LinearLayout.LayoutParams linearLayoutParams;
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setWeightSum(2);
            linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(linearLayoutParams);
            StarArchiveChildEntity kidney = kidneys.get(i);
            // Advancing i here claims the second entry of the pair; the loop header's i++ then
            // moves on to the next pair.
            i++;
            if (i < kidneys.size()) {
                LinearLayout ll1 = new LinearLayout(getContext());
                linearLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.weight = 1;
                ll1.setLayoutParams(linearLayoutParams);
                linearLayout.addView(ll1);
                TextView tv = new TextView(getContext());
                tv.setText(fillFourWord(kidney.getTitle()) + ":  ");
                ll1.addView(tv);
                tv = new TextView(getContext());
                tv.setText(kidney.getDesc_text());
                tv.setTextColor(color);
                ll1.addView(tv);
                // kidney is reused for the second entry of the pair.
                kidney = kidneys.get(i);


                LinearLayout ll2 = new LinearLayout(getContext());
                linearLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.weight = 1;
                ll2.setLayoutParams(linearLayoutParams);
                linearLayout.addView(ll2);
                tv = new TextView(getContext());
                tv.setText(fillFourWord(kidney.getTitle()) + ":  ");
                ll2.addView(tv);
                tv = new TextView(getContext());
                tv.setText(kidney.getDesc_text());
                tv.setTextColor(color);
                ll2.addView(tv);
            } else {
                // An odd last entry is added straight to the row without a weighted container, so
                // it takes only its natural width rather than half the row.
                TextView tv = new TextView(getContext());
                tv.setText(fillFourWord(kidney.getTitle()) + ":  ");
                linearLayout.addView(tv);
                tv = new TextView(getContext());
                tv.setText(kidney.getDesc_text());
                tv.setTextColor(color);
                linearLayout.addView(tv);
            }

            mKidney.addView(linearLayout);
        }
    }


    @Override
    public void refreshListData(StarArchivesEntity data) {
        // getKidney() and getKeyword() are dereferenced here, so the entity must never return null
        // for them.
        Log.e("StarArchivesFragment", "kidney size:" + data.getKidney().size() + " keyword size:" + data.getKeyword().size());
        mIntr.setText(data.getIntr());
        mStarName.setText(data.getName() + "档案");
        mStarStage.setText(data.getStage());
        // Every dynamic container is cleared before rebuilding so that repeated refreshes replace
        // the rows instead of appending duplicates.
        mKidney.removeAllViews();
        mDatingLayout.removeAllViews();
        mLoveLayout.removeAllViews();
        mKidney2Layout.removeAllViews();
        mWealthLayout.removeAllViews();

        addKidneys(data.getKidney());
        addLinearLayout(data.getDating(), mDatingLayout);
        addLinearLayout(data.getLove(), mLoveLayout);
        addLinearLayout(data.getKidney2(), mKidney2Layout);
        addLinearLayout(data.getWealth(), mWealthLayout);

        // The adapter reads the Keywords field on every call, so swapping the reference and
        // notifying is enough to redraw the list. Before initViewsAndEvents creates the adapter,
        // the new list is simply stored.
        Keywords = data.getKeyword();
        if (null != keywordAdapter)
            keywordAdapter.notifyDataSetChanged();

        mKidneyCaption.setText(data.getName() + "的个性");
        mKeywordCaption.setText(data.getName() + "的关键字");
        mDatingCaption.setText(data.getName() + "的约会");
        mLoveCaption.setText(data.getName() + "的爱情");
        mKidney2Caption.setText(data.getName() + "的性格");
        mWealthCaption.setText(data.getName() + "的财运");
        // The entity's idx is 1-based, hence the subtraction when indexing the twelve icons.
        mStarIcon.setImageResource(STAR_ICON_IMAGES_RES[data.getIdx() - 1]);
        mStarName.setFocusable(true);
    }

    private KeywordAdapter keywordAdapter = null;

    /**
     * Draws a 1-pixel border in the given color over an opaque white fill (0xFFFFFFFF in ARGB). It
     * edits the view's existing GradientDrawable in place.
     */
    private void setBackgroundFrameColor(int color, View textView) {
        GradientDrawable bg = (GradientDrawable) textView.getBackground();
        bg.setStroke(1, color);
        bg.setColor(0xFFFFFFFF);
        textView.setBackground(bg);
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter is created before the click listener and the first refresh can use it;
        // refreshListData only notifies it once this field is non-null.
        keywordAdapter = new KeywordAdapter();
        mKeyword.setAdapter(keywordAdapter);

        mKeyword.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map directly onto Keywords, so a click always opens the entry that
                // getView drew at that position.
                StarArchiveChildEntity data = Keywords.get(position);
                viewDetailContent(data.getUrl(), data.getTitle());
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The news seed is star_idx plus 10000, as a string; star_idx "3" gives "10003". The child
        // fragment is then added into star_news_frag_layout.
        StarLuckyNewsFragment newfrag = new StarLuckyNewsFragment();
        // 设置需要显示的News种子
        newfrag.setNewsItem("" + (Integer.parseInt(reqParams.get("star_idx")) + 10000));
        ft.add(R.id.star_news_frag_layout, newfrag);
        ft.commit();

        // The six captions share five colors: the first five take colors 0 to 4 in order.
        setBackgroundFrameColor(KEYWORD_TITLE_BACKGROUND_COLORS[0],mKidneyCaption);
        mKidneyLine.setBackgroundColor(KEYWORD_TITLE_BACKGROUND_COLORS[0]);
        setBackgroundFrameColor(KEYWORD_TITLE_BACKGROUND_COLORS[1],mKeywordCaption);
        mKeywordCaptionLine.setBackgroundColor(KEYWORD_TITLE_BACKGROUND_COLORS[1]);
        setBackgroundFrameColor(KEYWORD_TITLE_BACKGROUND_COLORS[2],mDatingCaption);
        mDatingCaptionLine.setBackgroundColor(KEYWORD_TITLE_BACKGROUND_COLORS[2]);
        setBackgroundFrameColor(KEYWORD_TITLE_BACKGROUND_COLORS[3],mLoveCaption);
        mLoveCaptionLine.setBackgroundColor(KEYWORD_TITLE_BACKGROUND_COLORS[3]);
        setBackgroundFrameColor(KEYWORD_TITLE_BACKGROUND_COLORS[4],mKidney2Caption);
        mKidney2CaptionLine.setBackgroundColor(KEYWORD_TITLE_BACKGROUND_COLORS[4]);

        // With only five colors, the wealth caption wraps back to color 0, the same as the first
        // caption.
        setBackgroundFrameColor(KEYWORD_TITLE_BACKGROUND_COLORS[0],mWealthCaption);
        mWealthCaptionLine.setBackgroundColor(KEYWORD_TITLE_BACKGROUND_COLORS[0]);
    }

    /**
     * Backs the keyword ListView with the fragment's Keywords list. Each row shows a title,
     * colored by position modulo 5, above its description text.
     */
    private class KeywordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return Keywords.size();
        }

        @Override
        public Object getItem(int i) {
            return Keywords.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder;
            // Rows are recycled. A new view is inflated and its two TextViews cached in a Holder
            // tag only when the ListView has none to reuse; otherwise the cached Holder is reused.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.fragment_star_archive_keyword_item, null);
                holder = new Holder();
                holder.title = ButterKnife.findById(view, R.id.star_archive_keyword_item_title);
                holder.desc = ButterKnife.findById(view, R.id.star_archive_keyword_item_content);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            ((GradientDrawable) holder.title.getBackground()).setColor(KEYWORD_TITLE_BACKGROUND_COLORS[i % KEYWORD_TITLE_BACKGROUND_COLORS.length]);
            StarArchiveChildEntity data = Keywords.get(i);
            holder.title.setText(data.getTitle());
            holder.desc.setText(data.getDesc_text());
            return view;
        }

        private class Holder {
            TextView title;
            TextView desc;
        }
    }

    /**
     * Builds a JSON object with "url" and "title" fields, escaping the title through
     * JSONObject.quote. It then asks AppHelper to open DisplayContentFragment inside
     * AppWithBarActivity with that JSON as its parameter and the title as the screen title.
     */
    private void viewDetailContent(String infoUrl, String title) {
        String param = "{\"url\":\"" + infoUrl + "\",\"title\":" + JSONObject.quote(title) + "}";
        AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(), DisplayContentFragment.class.getSimpleName(), title, param);
    }

    @Override
    protected View getLoadingTargetView() {
        // The intro TextView is the view the base class's loading indicator targets.
        return mIntr;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_star_archives;
    }


}
