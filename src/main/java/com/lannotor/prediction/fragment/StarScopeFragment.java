/*
 * Builds the horoscope screen: a banner pager of focus images, a six-column grid of the twelve
 * signs, five lucky-news child fragments in one container, and a sign-pairing picker.
 * initViewsAndEvents wires the grid, the news fragments, the spinners and the pair button.
 * refreshListData fills the banner from a StarScopeDataEntity and starts it scrolling, and
 * onResume and onPause start and stop that scrolling with the fragment's lifecycle. The two
 * spinner listeners write girl_idx and boy_idx, which the pair button reads when it builds the
 * data for StarPairDescFragment. Banner taps and grid taps both go through AppHelper to open a
 * page in AppWithBarActivity.
 */
package com.lannotor.prediction.fragment;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.StarScopeDataEntity;
import com.lannotor.prediction.presenter.impl.StarScopePresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 星座运势 Fragment
 */
public class StarScopeFragment extends BaseReqFragment<StarScopeDataEntity> {
    //  动态 ScrollView Layout
    @InjectView(R.id.star_scope_content_layout)
    LinearLayout mScopeLayout;
    /*************************************************
     * @block 滚动列表 block
     *************************************************/
    @InjectView(R.id.star_scope_focus_list_view)
    ZJAutoScrollViewPager focusListView;


    /*************************************************
     * @block 星座选择 navigate view
     *************************************************/
    private static int circle_border_clr = 0xff1269db;
    /**
     * Holds no items of its own; initViewsAndEvents adds the grid fragment into this container by
     * the same id.
     */
    @InjectView(R.id.star_scope_navigate_view)
    LinearLayout mNavGridView;
    /**
     * Twelve signs in grid order. Each data string is a JSON object whose star_idx runs from 1 to
     * 12 in the same order. A tapped item's title and data are passed unchanged to
     * StarArchivesFragment.
     */
    private static final NavigateItemBean[] NAVIGATE_ITEM_BEANS = new NavigateItemBean[]{
            new NavigateItemBean(R.mipmap.horoscope_aries, "白羊座",
                    "{ \"star_idx\":\"1\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_taurus, "金牛座",
                    "{ \"star_idx\":\"2\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_gemini, "双子座",
                    "{ \"star_idx\":\"3\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_cancer, "巨蟹座",
                    "{ \"star_idx\":\"4\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_leo, "狮子座",
                    "{ \"star_idx\":\"5\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_virgo, "处女座",
                    "{ \"star_idx\":\"6\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_libra, "天秤座",
                    "{ \"star_idx\":\"7\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_scorpio, "天蝎座",
                    "{ \"star_idx\":\"8\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_sagittarius, "射手座",
                    "{ \"star_idx\":\"9\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_capricom, "魔羯座",
                    "{ \"star_idx\":\"10\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_aquarius, "水瓶座",
                    "{ \"star_idx\":\"11\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.horoscope_pisces, "双鱼座",
                    "{ \"star_idx\":\"12\", \"data\":\"home\"}")
    };
    /**************************************************
     * @block 星座配对 block
     **************************************************/
    @InjectView(R.id.star_scope_girl_idx)
    Spinner spinner_girl_idx;
    @InjectView(R.id.star_scope_boy_idx)
    Spinner spinner_boy_idx;
    @InjectView(R.id.star_scope_pair_button)
    Button pairBtn;
    /**
     * Sign numbers are 1-based, and both start at 1 to match the first spinner entry before any
     * selection arrives.
     */
    private int girl_idx = 1;
    private int boy_idx = 1;

    @Override
    protected BasePresenter GetPresenter() {
        // Builds a new presenter on each call, bound to mContext and to this fragment.
        return new StarScopePresenterImpl(mContext, this);
    }

    /**
     * Replaces the banner's images with the response's focus images. Each tap passes that image's
     * action, title, fragment name and data to AppHelper.parserAction, with AppWithBarActivity as
     * the host activity.
     */
    @Override
    public void refreshListData(StarScopeDataEntity responseEntity) {

        // 更新滚动广告
        focusListView.setDataList(responseEntity.getFocusimgs(), new ZJAutoScrollViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(final FocusImgBean info, View imageView) {
                AppHelper.getInstance().parserAction(AppWithBarActivity.class, getContext(), info.getAction(), info.getTitle(),
                        info.getFragmentname(), info.getData());
            }
        });

        // Scrolling is started here as well as in onResume, so a banner that is filled after the
        // fragment has resumed still scrolls.
        focusListView.startAutoScroll();
    }

    @Override
    protected View getLoadingTargetView() {
        // The banner pager is the view handed to the base class as the loading target.
        return focusListView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super; it pairs with onPause, so the banner scrolls only while the fragment
        // is resumed.
        focusListView.startAutoScroll();
    }

    @Override
    public void onPause() {
        // Stops the scrolling before super.onPause, so the banner no longer advances once the
        // fragment starts pausing.
        focusListView.stopAutoScroll();
        super.onPause();
    }


    /**
     * All child fragments go into one transaction. commit() only schedules the adds, so the rest
     * of this method runs first and configures navigateFragment on the same instance before it is
     * attached.
     */
    @Override
    protected void initViewsAndEvents() {


        /********************************************
         * @brief 星座导航 navigate
         ********************************************/
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Six columns, so the twelve signs fill exactly two rows.
        StarScopeGridViewFrg navigateFragment = new StarScopeGridViewFrg();
        navigateFragment.setColumnNumber(6);
        transaction.add(R.id.star_scope_navigate_view, navigateFragment);

        /************************************************
         * @desc 运势 新闻 和 吉物
         ************************************************/
        StarLuckyNewsFragment loveNewsFragment = new StarLuckyNewsFragment();
        // Each news fragment gets its item number before it is added. All five go into the same
        // content container in the order 2, 4, 5, 1, 3, which is the order in which they stack.
        loveNewsFragment.setNewsItem("2");
        transaction.add(R.id.star_scope_content_layout, loveNewsFragment);

        StarLuckyNewsFragment rankNewsFragment = new StarLuckyNewsFragment();
        rankNewsFragment.setNewsItem("4");
        transaction.add(R.id.star_scope_content_layout, rankNewsFragment);

        StarLuckyNewsFragment analysisNewsFragment = new StarLuckyNewsFragment();
        analysisNewsFragment.setNewsItem("5");
        transaction.add(R.id.star_scope_content_layout, analysisNewsFragment);

        StarLuckyNewsFragment wikiNewsFragment = new StarLuckyNewsFragment();
        wikiNewsFragment.setNewsItem("1");
        transaction.add(R.id.star_scope_content_layout, wikiNewsFragment);

        StarLuckyNewsFragment careerNewsFragment = new StarLuckyNewsFragment();
        careerNewsFragment.setNewsItem("3");
        transaction.add(R.id.star_scope_content_layout, careerNewsFragment);

        transaction.commit();


        navigateFragment.setItems(NAVIGATE_ITEM_BEANS);
        // Tapping a sign opens StarArchivesFragment in AppWithBarActivity, titled with the sign's
        // name and carrying its JSON data string.
        navigateFragment.setOnGridViewItemListener(new GridViewFragment.OnGridViewItemListener<NavigateItemBean>() {
            @Override
            public void onItemClick(NavigateItemBean navigateItemBean) {
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(), StarArchivesFragment.class.getSimpleName(), navigateItemBean.title, navigateItemBean.data);
            }
        });
        // Gives the grid the shared content background color from resources.
        navigateFragment.setBackgroundColor(getContext().getResources().getColor(R.color.content_backgroud_color));
        // Overwrites the static default with the resource color. Because the field is static, the
        // new value is shared by every instance.
        circle_border_clr = getContext().getResources().getColor(R.color.image_circle_border_color);

        /*************************************************
         * @desc 星座配对动态更新
         *************************************************/
        ArrayAdapter<CharSequence> adapter_girl = ArrayAdapter.createFromResource(getContext(),
                R.array.star_girl_list, android.R.layout.simple_spinner_item);
        // Both spinners use the platform's simple item and dropdown layouts over a string-array
        // resource.
        adapter_girl.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_girl_idx.setAdapter(adapter_girl);
        spinner_girl_idx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner positions are 0-based, while sign numbers are 1-based; for example,
                // position 2 gives girl_idx 3.
                girl_idx = i + 1;
            }

            // Leaves the last chosen number in place.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ArrayAdapter<CharSequence> adapter_boy = ArrayAdapter.createFromResource(getContext(),
                R.array.star_boy_list, android.R.layout.simple_spinner_item);
        adapter_boy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_boy_idx.setAdapter(adapter_boy);
        spinner_boy_idx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the same 1-based mapping as the girl spinner; for example, position 0 gives
                // boy_idx 1.
                boy_idx = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        pairBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both numbers are sent as decimal strings; for example, girl position 2 and boy
                // position 0 give girl_idx "3" and boy_idx "1". ZJCommonUtils.StringToJson then
                // turns the map into a JSON string.
                Map<String, String> map = new HashMap<String, String>();
                map.put("girl_idx", girl_idx + "");
                map.put("boy_idx", boy_idx + "");
                String data = ZJCommonUtils.StringToJson(map);

                // Joins the two spinners' prompt texts around " VS(配对) ".
                String title = spinner_girl_idx.getPrompt()+" VS(配对) "+spinner_boy_idx.getPrompt();

                // Opens StarPairDescFragment in AppWithBarActivity with that title and the JSON
                // data.
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(), StarPairDescFragment.class.getSimpleName(), title, data);

            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_star_scope;
    }


    /**
     * Grid of sign cells for the navigate block: getItemView builds each cell, and showItemData
     * fills a cell from a NavigateItemBean.
     */
    public static class StarScopeGridViewFrg extends GridViewFragment<NavigateItemBean, StarScopeGridViewHolder> {

        @Override
        protected void showItemData(StarScopeGridViewHolder holder, NavigateItemBean data) {
            // Sets the sign icon from its drawable id and the caption from the sign's name.
            holder.img.setImageResource(data.imgId);
            Log.e("starscope", "circle image");

            holder.tv.setText(data.title);
        }

        @Override
        protected View getItemView() {
            // Inflates with a null parent, so any layout_ attributes on the layout's root element
            // are not applied.
            View v = getLayoutInflater().inflate(R.layout.grid_image_title_small, null);

            StarScopeGridViewHolder holder = new StarScopeGridViewHolder();
            holder.img = ButterKnife.findById(v, R.id.image_title_imageview);
            holder.tv = ButterKnife.findById(v, R.id.image_title_caption);

            // Each cell carries its own holder in its tag, so the icon and caption lookups are
            // done once per inflated view.
            v.setTag(holder);
            return v;
        }

    } //--------------------- navigate view

    /**
     * Holds one grid cell's icon and caption views, which getItemView fills right after inflating
     * the cell.
     */
    protected static class StarScopeGridViewHolder {
        ImageView img;
        TextView tv;
    }
    
    protected static String PAGE_STAT_NAME = "starscope";
} // -------------------------------- fragment
