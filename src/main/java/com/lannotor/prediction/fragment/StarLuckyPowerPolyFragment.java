/*
 * Hosts four period tabs for one chosen star sign and lets the user switch sign from a dialog.
 * initTabs builds one StarLuckyPowerFragment per period. initViewsAndEvents then restores the
 * saved sign index from AppHelper, attaches a FragmentPagerAdapter over those fragments to the
 * ViewPager and tab strip, and fills the sign name and date-range header. The index is 1-based,
 * and setStar_idx pushes it into every tab fragment; each one requests again only when it is
 * visible and has a presenter.
 */
package com.lannotor.prediction.fragment;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.zj.library.fragment.BaseFragment;
import com.lannotor.prediction.R;
import com.lannotor.prediction.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class StarLuckyPowerPolyFragment extends BaseFragment {

    @InjectView(R.id.start_lucky_tab)
    TabLayout mTabLayout;

    @InjectView(R.id.star_archive_name)
    TextView mArchiveName;

    @InjectView(R.id.star_archive_stage)
    TextView mStage;

    @InjectView(R.id.star_archive_change_layout)
    View mChangeLayout;

    @InjectView(R.id.start_lucky_viewpage)
    ViewPager mContentVp;

    /**
     * These two arrays run in parallel: tab i shows the title at i, and its fragment gets the
     * period name at i. StarLuckyPowerFragment matches those exact names.
     */
    private static final String STAR_POWER_TAB_TITLE[] = {"今日", "明日", "本周", "本月",};
    private static final String STAR_POWER_ITEM_NAMES[] = {"today", "tomorrow", "week", "month"};

    private ContentPagerAdapter contentAdapter;
    /**
     * STARS and STAGES are parallel, twelve entries each, and are indexed by star_idx - 1.
     */
    final String[] STARS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座", "水瓶座", "双鱼座",};
    final String[] STAGES = {"3.21-4.19", "4.20-5.20", "5.21-6.21", "6.22-7.22", "7.23-8.22", "8.23-9.22", "9.23-10.23", "10.24-11.22", "11.23-12.21", "12.22-1.19", "1.20-2.18", "2.19-3.20",};

    /**
     * 设置星座序号（从1开始）
     */
    public void setStar_idx(int star_idx) {
        this.star_idx = star_idx;
        // 更新Fragment的星座id
        for (StarLuckyPowerFragment f : tabFragments) {
            // The index is passed as a string, so 3 becomes "3" in the fragment's request
            // parameters.
            f.setStarIdx("" + star_idx);
        }
    }

    @Override
    protected void initFragmentViews() {
        initTabs();
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentVp;
    }

    @Override
    public void setInitParams(String params) {

    }

    private List<StarLuckyPowerFragment> tabFragments = new ArrayList<StarLuckyPowerFragment>();

    /**
     * initTabs may read this starting value before initViewsAndEvents replaces it with the saved
     * index or 1.
     */
    private int star_idx = 3;

    private void ShowChoise() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择星座");
        String[] items = new String[12];
        // The fixed 12 matches the length of STARS and STAGES.
        for (int i = 0; i < 12; i++) {
            items[i] = STARS[i] + "  " + STAGES[i];
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the 0-based dialog position, so picking the third entry gives which 2
                // and star_idx 3.
                setStar_idx(which + 1);
                // Saving the index lets initViewsAndEvents restore the same sign next time.
                AppHelper.getInstance().setStarIdx("" + star_idx);
                mArchiveName.setText(STARS[which] + "运势");
                mStage.setText(STAGES[which]);
            }
        });
        builder.show();
    }

    private void initTabs() {
        for (int i = 0; i < STAR_POWER_TAB_TITLE.length; i++) {
            StarLuckyPowerFragment fragment = new StarLuckyPowerFragment();
            fragment.setPeriod(STAR_POWER_ITEM_NAMES[i]);
            fragment.setStarIdx("" + star_idx);
            tabFragments.add(fragment);
        }
        Log.e("StartLuckyPowerPoly", "init tabs complete");
    }

    @Override
    protected void initViewsAndEvents() {
        // A stored index must be numeric text from 1 to 12: parseInt throws on anything else, and
        // the STARS lookups below fail outside that range. A missing value falls back to 1.
        String idx = AppHelper.getInstance().getStarIdx();
        if (null != idx) {
            setStar_idx(Integer.parseInt(idx));
        } else {
            setStar_idx(1);
        }
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(contentAdapter);
        mTabLayout.setupWithViewPager(mContentVp);

        mChangeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShowChoise();
            }
        });

        // star_idx 从1开始，数组下标从0开始
        mArchiveName.setText(STARS[star_idx - 1] + "运势");
        mStage.setText(STAGES[star_idx - 1]);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_star_lucky_power_poly;
    }

    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The same pre-built instance is returned each time; FragmentPagerAdapter asks only
            // when it has no fragment for that page yet.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return STAR_POWER_TAB_TITLE[position];
        }
    }

}
