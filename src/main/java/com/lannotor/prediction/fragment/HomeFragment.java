/*
 * Builds the home page: an auto-scrolling pager of focus images, a grid of eight fixed navigation
 * entries, five topic rating bars with their mean, and three news panels. BaseReqFragment hosts
 * the page and gets its presenter from GetPresenter. refreshListData takes a HomeDataEntity, fills
 * the pager and writes each score into the AppHelper singleton, then reads the scores back into
 * the bars. initViewsAndEvents adds the grid and news fragments in one transaction and wires their
 * clicks, which go through AppHelper with AppWithBarActivity as the host class. The pager's
 * auto-scroll follows onResume and onPause.
 */
package com.lannotor.prediction.fragment;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zj.library.entity.FocusImgBean;
import com.zj.library.entity.NavigateItemBean;
import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.fragment.GridViewFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.ui.ZJAutoScrollViewPager;
import com.zj.library.utils.ZJCommonUtils;
import com.zj.library.widget.GoodRatingBar;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.HomeDataEntity;
import com.lannotor.prediction.presenter.impl.HomePresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.Map;

/**
 * <p/>
 * 首页
 * <p/>
 */
public class HomeFragment extends BaseReqFragment<HomeDataEntity> {
    /**
     * Each entry pairs an icon, a caption and a JSON string. The grid's click handler reads the
     * url key from that string as the fragment name and passes the whole string on as data, so
     * every string needs a url key.
     */
    private static final NavigateItemBean[] NAVIGATE_ITEM_BEANS = new NavigateItemBean[]{
            new NavigateItemBean(R.mipmap.discover_dream,"周公解梦" , "{ \"url\":\"DreamFragment\", \"title\":\"周公解梦\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.discover_drawlots,"抽签占卜" , "{ \"url\":\"ShakeLotsListFragment\", \"title\":\"抽签占卜\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_home, "生肖", "{ \"url\":\"AnimalsHomeFragment\", \"title\":\"生肖\", \"data\":\"home\"}"),

            new NavigateItemBean(R.mipmap.discover_birthday, "八字排盘", "{ \"url\":\"BirthdayFortuneFrg\", \"title\":\"八字排盘\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.discover_zhuge, "诸葛测字", "{ \"url\":\"ZhugeShakingFrg\", \"title\":\"诸葛测字\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscop_selected, "出行日历", "{ \"url\":\"DayFragment\", \"title\":\"出行日历\", \"data\":\"home\"}"),

            new NavigateItemBean(R.mipmap.master_selected, "大师", "{ \"url\":\"MasterFragment\", \"title\":\"大师\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.discover_prepoetry, "预言诗歌", "{ \"url\":\"PrePoetryListFragment\", \"title\":\"预言诗歌\", \"data\":\"home\"}"),
    };
    /**
     * These fields are filled by HomeFragment$$ViewInjector from the ids in their annotations.
     * They are null before injection and after reset.
     */
    @InjectView(R.id.home_navigate_view)
    LinearLayout mNavigateView;

    @InjectView(R.id.lucky_power_love_score)
    GoodRatingBar mLoveScore;

    @InjectView(R.id.lucky_power_career_score)
    GoodRatingBar mCareerScore;

    @InjectView(R.id.lucky_power_health_score)
    GoodRatingBar mHealthScore;

    @InjectView(R.id.lucky_power_money_score)
    GoodRatingBar mMoneyScore;

    @InjectView(R.id.lucky_power_contact_score)
    GoodRatingBar mContactScore;

    @InjectView(R.id.lucky_power_all_score)
    GoodRatingBar mAllScore;

    @InjectView(R.id.home_focus_list_view)
    ZJAutoScrollViewPager focusListView;

    @InjectView(R.id.lucky_power_detail_text)
    TextView mLuckyPowerDetailText;

    @InjectView(R.id.home_fragment_more_layout)
    LinearLayout mMoreLayout;

    @Override
    protected BasePresenter GetPresenter() {
        // A new presenter is built on each call, with mContext and this fragment passed in.
        return new HomePresenterImpl(mContext, this);
    }

    /**
     * Holds one grid cell's image and caption views. getItemView stores it as the tag of the cell
     * it builds.
     */
    protected static class HomeGridViewHolder {
        ImageView img;
        TextView tv;
    }

    /**
     * Grid cell for a NavigateItemBean: getItemView inflates image_title_item and attaches a
     * holder, and showItemData puts the bean's icon resource and title into that holder.
     */
    public static class HomeGridViewFrg extends GridViewFragment<NavigateItemBean, HomeGridViewHolder> {
        @Override
        protected void showItemData(HomeGridViewHolder holder, NavigateItemBean bean) {
            holder.img.setImageResource(bean.imgId);
            holder.tv.setText(bean.title);
        }

        @Override
        protected View getItemView() {
            // Inflated with a null parent, so the item root's layout params are not applied here.
            final View rootView = getLayoutInflater().inflate(R.layout.image_title_item, null);
            HomeGridViewHolder holder = new HomeGridViewHolder();
            holder.img = ButterKnife.findById(rootView, R.id.image_title_imageview);
            holder.tv = ButterKnife.findById(rootView, R.id.image_title_caption);
            rootView.setTag(holder);
            return rootView;
        }
    }


    /**
     * Uses every bound view, so it only works between injection and reset. The scores are stored
     * in AppHelper first and then read back, so the bars show what AppHelper returns, and
     * LuckyPowerFragment later reads the same values.
     */
    @Override
    public void refreshListData(HomeDataEntity listDataEntity) {
        focusListView.setDataList(listDataEntity.getFocusimgs(), new ZJAutoScrollViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(FocusImgBean focusImgBean, View target) {
                Log.e("HomeFragment", "Data:" + focusImgBean.getData() + " fragment:" + focusImgBean.getFragmentname());
                AppHelper.getInstance().parserAction(AppWithBarActivity.class, getContext(),
                        focusImgBean.getAction(), focusImgBean.getTitle(), focusImgBean.getFragmentname(), focusImgBean.getData());
            }
        });
        // Scrolling starts again once new data is set; onResume also starts it and onPause stops
        // it.
        focusListView.startAutoScroll();

        AppHelper.getInstance().setCareerScore(listDataEntity.getCareerScore());
        AppHelper.getInstance().setContactScore(listDataEntity.getContactScore());
        AppHelper.getInstance().setHealthScore(listDataEntity.getHealthScore());
        AppHelper.getInstance().setLoveScore(listDataEntity.getLoveScore());
        AppHelper.getInstance().setMoneyScore(listDataEntity.getMoneyScore());
        // The overall score is the float mean of the five. For example, career 4, contact 3,
        // health 5, love 2 and money 1 give (4+3+5+2+1)/5.0 = 3.0, which goes to mAllScore.
        float allScore = (AppHelper.getInstance().getCareerScore() +
                AppHelper.getInstance().getContactScore() +
                AppHelper.getInstance().getHealthScore() +
                AppHelper.getInstance().getLoveScore() +
                AppHelper.getInstance().getMoneyScore()) / 5.0f;
        Log.e("LuckyPowerFragment", "Score:" + allScore);
        mMoneyScore.setStarProgress(AppHelper.getInstance().getMoneyScore());
        mCareerScore.setStarProgress(AppHelper.getInstance().getCareerScore());
        mContactScore.setStarProgress(AppHelper.getInstance().getContactScore());
        mHealthScore.setStarProgress(AppHelper.getInstance().getHealthScore());
        mLoveScore.setStarProgress(AppHelper.getInstance().getLoveScore());

        mAllScore.setStarProgress(allScore);
    }

    @Override
    public void onResume() {
        super.onResume();
        focusListView.startAutoScroll();
    }

    @Override
    public void onPause() {
        // Scrolling stops before the base class pauses, and onResume restarts it after the base
        // class resumes.
        focusListView.stopAutoScroll();
        super.onPause();
    }

    @Override
    protected View getLoadingTargetView() {
        // The focus pager is the view the base class uses for its loading state.
        return focusListView;
    }

    @Override
    protected String getPageName() {
        // The runtime class's simple name, e.g. HomeFragment for this class itself.
        return getClass().getSimpleName();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initFragmentViews() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The grid and the three news fragments go into one transaction, committed once. The three
        // news fragments share home_fragment_more_layout and are added in the order 100, 101, 102,
        // each with its item set before it is added.
        final FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        HomeGridViewFrg homeGridViewFrg = new HomeGridViewFrg();
        t.add(R.id.home_navigate_view, homeGridViewFrg);

        StarLuckyNewsFragment starLuckyNewsFragment1 = new StarLuckyNewsFragment();
        starLuckyNewsFragment1.setNewsItem("100");
        t.add(R.id.home_fragment_more_layout, starLuckyNewsFragment1);

        StarLuckyNewsFragment starLuckyNewsFragment2 = new StarLuckyNewsFragment();
        starLuckyNewsFragment2.setNewsItem("101");
        t.add(R.id.home_fragment_more_layout, starLuckyNewsFragment2);

        StarLuckyNewsFragment starLuckyNewsFragment3 = new StarLuckyNewsFragment();
        starLuckyNewsFragment3.setNewsItem("102");
        t.add(R.id.home_fragment_more_layout, starLuckyNewsFragment3);

        t.commit();

        // commit() schedules the transaction rather than running it, so these calls reach the grid
        // fragment object, possibly before its views exist.
        homeGridViewFrg.setItems(NAVIGATE_ITEM_BEANS);
        homeGridViewFrg.setOnGridViewItemListener(new GridViewFragment.OnGridViewItemListener<NavigateItemBean>() {
            @Override
            public void onItemClick(NavigateItemBean itemBean) {
                // The JSON is parsed only to get url as the fragment name; the raw string still
                // goes on as data. For the first entry url is DreamFragment and the title is its
                // caption.
                Map<String, String> params = ZJCommonUtils.parserJsonString(itemBean.data);
                AppHelper.getInstance().parserAction(AppWithBarActivity.class, getContext(),
                        "fragment", itemBean.title, params.get("url"), itemBean.data);
            }
        });
        mLuckyPowerDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens StarLuckyPowerPolyFragment with a fixed title and empty data.
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(), StarLuckyPowerPolyFragment.class.getSimpleName(), "今日运程", "");
            }
        });

        homeGridViewFrg.setBackgroundColor(getContext().getResources().getColor(R.color.content_backgroud_color));
    }
}
