/*
 * Hosts the app's four-tab main screen: a fragment container with a bottom bar of icon and label
 * pairs. initViews builds the four fragments and the bar views into three arrays that share one
 * index order, adds every fragment in a single transaction and shows only the first. onTabClicked
 * maps the tapped bar item to an index, hides the shown fragment and shows the chosen one, then
 * moves the selected icon state and label colour. mCurrentTabIndex carries the shown tab between
 * clicks, and StatService is told of each resume and pause.
 */
package com.lannotor.prediction.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.tencent.stat.StatService;
import com.zj.library.activity.BaseActivity;
import com.lannotor.prediction.R;
import com.lannotor.prediction.fragment.DiscoverFragment;
import com.lannotor.prediction.fragment.HomeFragment;
import com.lannotor.prediction.fragment.MineFragment;
import com.lannotor.prediction.fragment.StarScopeFragment;

public class MainActivity extends BaseActivity{

    /**
     * Bar icons and labels, indexed like mFragments, so one index picks a tab's fragment, icon and
     * label together.
     */
    private ImageView[] mImagebuttons;
    private TextView[] mTextviews;

    /**
     * 底部四个按钮代表的Fragment
     */
    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;
    private StarScopeFragment mStarScopeFragment;
    private DiscoverFragment mDiscoverFragment;

    /**
     * Tab fragments in bar order: 0 home, 1 star scope, 2 discover, 3 mine; onTabClicked indexes
     * it with both tab fields.
     */
    private Fragment[] mFragments;

    /**
     * 当前被选中的Tab下标
     */
    private int mIndex;
    /**
     * 当前正在展示的Tab的 下标
     */
    private int mCurrentTabIndex;

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        initViews();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the StatService.onPause call in onPause.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * Tab 0 is marked selected, and all four fragments are added in one transaction with only home
     * visible. Home replaces the tab fragments that a re-created activity gets back.
     */
    private void initViews() {
        mHomeFragment = new HomeFragment();
        mStarScopeFragment = new StarScopeFragment();
        mDiscoverFragment = new DiscoverFragment();
        mMineFragment = new MineFragment();

        // This order fixes the tab indices that the switch in onTabClicked assigns.
        mFragments = new Fragment[]{mHomeFragment, mStarScopeFragment, mDiscoverFragment, mMineFragment};

        //初始化四个Table的按钮
        int[] imagebuttons = {R.id.image_main_horoscop, R.id.image_master, R.id.image_main_discover, R.id.image_main_profile};
        mImagebuttons = new ImageView[imagebuttons.length];
        for (int i = 0; i < imagebuttons.length; i++) {
            mImagebuttons[i] = findViewById(imagebuttons[i]);
        }

        // Tab 0 starts selected because mCurrentTabIndex starts at its default 0, so the first
        // click on another tab deselects this icon.
        mImagebuttons[0].setSelected(true);
        //四个Tab的TextView
        int[] textviews = {R.id.tv_weixin, R.id.tv_main_video, R.id.tv_main_vip, R.id.tv_profile};
        mTextviews = new TextView[textviews.length];
        for (int i = 0; i < textviews.length; i++) {
            mTextviews[i] = findViewById(textviews[i]);
        }

        mTextviews[0].setTextColor(ContextCompat.getColor(this, R.color.color_main_selected));
        //添加默认显示的Fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mHomeFragment)
                .add(R.id.fragment_container, mStarScopeFragment)
                .add(R.id.fragment_container, mDiscoverFragment)
                .add(R.id.fragment_container, mMineFragment)
                .hide(mMineFragment)
                .hide(mDiscoverFragment)
                .hide(mStarScopeFragment)
                .show(mHomeFragment)
                .commit();
    }

    //四个Tab布局RelativeLayout点击事件监听
    public void onTabClicked(View view) {
        // Maps the clicked bar layout to its tab index; an id matching no case leaves mIndex at
        // its last value, which then equals mCurrentTabIndex and changes nothing.
        switch (view.getId()) {
            case R.id.re_main_discover:
                mIndex = 2;
                break;
            case R.id.re_main_horoscop:
                mIndex = 0;
                break;
            case R.id.re_main_master:
                mIndex = 1;
                break;
            case R.id.re_main_profile:
                mIndex = 3;
                break;
        }

        // Clicking the tab already shown skips the transaction; e.g. with tab 0 shown, clicking
        // re_main_master gives mIndex 1, so fragment 0 is hidden and fragment 1 shown in one
        // commit.
        if (mCurrentTabIndex != mIndex) {
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            //隐藏正在显示的fragment
            trx.hide(mFragments[mCurrentTabIndex]);

            //显示选中的Tab的fragment
            Fragment selectedFragment = mFragments[mIndex];
            // initViews already adds every fragment, so this add runs only for a fragment not
            // attached to the manager at this point.
            if (!selectedFragment.isAdded()) {
                trx.add(R.id.fragment_container, selectedFragment);
            }

            trx.show(mFragments[mIndex]).commit();

        }
        //修改图标及颜色
        mImagebuttons[mCurrentTabIndex].setSelected(false);
        mImagebuttons[mIndex].setSelected(true);
        mTextviews[mCurrentTabIndex].setTextColor(ContextCompat.getColor(this, R.color.color_main_normal));
        mTextviews[mIndex].setTextColor(ContextCompat.getColor(this, R.color.color_main_selected));

        // Updated last because the lines above still need the old index; when both indices are
        // equal, deselecting then selecting the same icon leaves it selected.
        mCurrentTabIndex = mIndex;
    }



}
