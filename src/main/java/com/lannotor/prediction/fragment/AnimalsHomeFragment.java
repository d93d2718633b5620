/*
 * Builds a home screen from one request result plus a set of child fragments. initViewsAndEvents
 * uses a single transaction to add a six-column grid of twelve navigation items and five news
 * fragments, each with a different item id. Tapping a grid cell opens an archive page through
 * AppHelper. When an AnimalsHomeEntity arrives, refreshListData fills the auto-scrolling focus
 * pager and routes image taps to each image's action data. Scrolling starts in onResume and after
 * any load that lands while the fragment is resumed, and stops in onPause.
 */
package com.lannotor.prediction.fragment;

import android.support.v4.app.FragmentTransaction;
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
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.AnimalsHomeEntity;
import com.lannotor.prediction.presenter.impl.AnimalsHomePresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

public class AnimalsHomeFragment extends BaseReqFragment<AnimalsHomeEntity> {


    /**
     * Twelve navigation entries, each with an icon, a one-character caption and a data string
     * whose idx runs 1 to 12 in array order. The grid's click handler passes the caption as the
     * title and the string as the data.
     */
    private static final NavigateItemBean[] NAVIGATE_ITEM_BEANS = new NavigateItemBean[]{
            new NavigateItemBean(R.mipmap.animals_rat_b, "鼠", "{ \"idx\":\"1\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_ox_b, "牛", "{ \"idx\":\"2\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_tiger_b, "虎", "{ \"idx\":\"3\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_rabbit_b, "兔", "{ \"idx\":\"4\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_dragon_b, "龙", "{ \"idx\":\"5\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_snake_b, "蛇", "{ \"idx\":\"6\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_horse_b, "马", "{ \"idx\":\"7\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_sheep_b, "羊", "{ \"idx\":\"8\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_monkey_b, "猴", "{ \"idx\":\"9\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_chicken_b, "鸡", "{ \"idx\":\"10\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_dog_b, "狗", "{ \"idx\":\"11\", \"data\":\"home\"}"),
            new NavigateItemBean(R.mipmap.animals_pig_b, "猪", "{ \"idx\":\"12\", \"data\":\"home\"}"),
    };

    @InjectView(R.id.animals_home_content_layout)
    LinearLayout mContentLayout;

    @InjectView(R.id.animals_home_focus_list_view)
    ZJAutoScrollViewPager focusListView;

    @InjectView(R.id.animals_home_navigate_view)
    LinearLayout mNavGridView;

    /**
     * The presenter is given the context and this fragment; refreshListData expects an
     * AnimalsHomeEntity from it.
     */
    @Override
    protected BasePresenter GetPresenter() {
        return new AnimalsHomePresenterImpl(mContext, this );
    }

    /**
     * A grid of NavigateItemBean cells. getItemView builds a cell and stores its holder as the
     * view tag, and showItemData fills a holder from one bean.
     */
    public static class AnimalsHomeGridFragment
            extends GridViewFragment<NavigateItemBean, AnimalsHomeGridViewHolder> {

        @Override
        protected void showItemData(AnimalsHomeGridViewHolder holder, NavigateItemBean item) {
            holder.img.setImageResource(item.imgId);
            holder.tv.setText(item.title);
        }

        @Override
        protected View getItemView() {
            // With a null parent, the root element's layout attributes are not applied against a
            // parent here.
            View view = getLayoutInflater().inflate(R.layout.grid_image_title_small, null);
            AnimalsHomeGridViewHolder holder = new AnimalsHomeGridViewHolder();
            holder.img = ButterKnife.findById(view, R.id.image_title_imageview);
            holder.tv = ButterKnife.findById(view, R.id.image_title_caption);

            // The holder is kept only in the view's tag, so it must be read from there to fill the
            // cell.
            view.setTag(holder);
            return view;
        }
    }

    protected static class AnimalsHomeGridViewHolder {
        ImageView img;
        TextView tv;
    }

    @Override
    public void refreshListData(AnimalsHomeEntity result) {

        // Replaces the pager's images with the result's focus list. A tap passes that image's
        // action, title, fragment name and data to AppHelper, with AppWithBarActivity as the host
        // class.
        focusListView.setDataList(result.getFocusimgs(), new ZJAutoScrollViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(FocusImgBean info, View imageView) {
                AppHelper.getInstance().parserAction(AppWithBarActivity.class,getContext(),
                        info.getAction(),info.getTitle(), info.getFragmentname(), info.getData());
            }
        });
        // Scrolling starts after a load that arrives while resumed, as well as in onResume.
        if (isResumed()) {
            focusListView.startAutoScroll();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // The grid and all five news blocks are attached together when this one transaction runs.
        // The news blocks appear in the content layout in the order they are added: 1006, 1001,
        // 1004, 1002, 1003.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        AnimalsHomeGridFragment navigate = new AnimalsHomeGridFragment();
        // Six columns for twelve items gives two rows.
        navigate.setColumnNumber(6);
        ft.add(R.id.animals_home_navigate_view, navigate);

        StarLuckyNewsFragment luckyNews1 = new StarLuckyNewsFragment();
        luckyNews1.setNewsItem("1006");
        ft.add(R.id.animals_home_content_layout, luckyNews1);
        StarLuckyNewsFragment luckyNews2 = new StarLuckyNewsFragment();
        luckyNews2.setNewsItem("1001");
        ft.add(R.id.animals_home_content_layout, luckyNews2);
        StarLuckyNewsFragment luckyNews3 = new StarLuckyNewsFragment();
        luckyNews3.setNewsItem("1004");
        ft.add(R.id.animals_home_content_layout, luckyNews3);
        StarLuckyNewsFragment luckyNews4 = new StarLuckyNewsFragment();
        luckyNews4.setNewsItem("1002");
        ft.add(R.id.animals_home_content_layout, luckyNews4);
        StarLuckyNewsFragment luckyNews5 = new StarLuckyNewsFragment();
        luckyNews5.setNewsItem("1003");
        ft.add(R.id.animals_home_content_layout, luckyNews5);
        ft.commit();


        // commit only schedules the transaction, so the items, listener and background are set on
        // the grid before it is attached.
        navigate.setItems(NAVIGATE_ITEM_BEANS);
        navigate.setOnGridViewItemListener(new GridViewFragment.OnGridViewItemListener<NavigateItemBean>() {
            @Override
            public void onItemClick(NavigateItemBean bean) {
                // Opens AnimalsArchivesFragment by its simple name, with the item's caption as the
                // title and its idx string as the data.
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(), AnimalsArchivesFragment.class.getSimpleName(), bean.title, bean.data);
            }
        });

        navigate.setBackgroundColor(getContext().getResources().getColor(R.color.content_backgroud_color));

        // Replaces the static default with the resource color. Because the field is static, every
        // instance shares this value.
        circle_border_clr = getContext().getResources().getColor(R.color.image_circle_border_color);



    }

    /**
     * Holds this default until initViewsAndEvents reads the color resource.
     */
    private static int circle_border_clr =0xff1296DB ;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_animals_home;
    }
    @Override
    public void onResume() {
        super.onResume();
        // 开始自动翻页
        focusListView.startAutoScroll();
    }

    /**
     * Scrolling stops before super.onPause, the reverse of the order used in onResume.
     */
    @Override
    public void onPause() {
        // 停止自动翻页
        focusListView.stopAutoScroll();
        super.onPause();
    }

    /**
     * Loading state is tied to the focus pager rather than to the whole layout.
     */
    @Override
    protected View getLoadingTargetView() {
        return focusListView;
    }

}
