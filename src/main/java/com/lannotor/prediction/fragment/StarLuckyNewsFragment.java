/*
 * Shows a list of news for one category and links from it to the full paged list and to each
 * article's detail. The category comes from the item value in reqParams, which setNewsItem writes.
 * It must be set before initViewsAndEvents, because that method picks the title from it and every
 * click passes it on. refreshListData swaps in each new response, and the adapter reads mNewsList
 * whenever it is called.
 */
package com.lannotor.prediction.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.entity.FocusImgBean;
import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.StartLuckyNewsEntity;
import com.lannotor.prediction.presenter.impl.StarLuckyNewsPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;
import org.json.JSONObject;

public class StarLuckyNewsFragment extends BaseReqFragment<StartLuckyNewsEntity> {


    @InjectView(R.id.start_lucky_news_list)
    ListView mNewsView;

    @InjectView(R.id.lucky_power_detail_text)
    TextView mMoreNews;

    @InjectView(R.id.star_lastest_news_title)
    TextView mTitleTextView;

    /**
     * This field stays null until initViewsAndEvents creates it, and refreshListData calls it
     * directly, so views must be set up before the first response arrives.
     */
    StartLuckyNewsAdapter newsAdapter = null;
    /**
     * Starts as a fresh entity rather than null, so the adapter has an object to read before any
     * response arrives.
     */
    StartLuckyNewsEntity mNewsList = new StartLuckyNewsEntity();

    @Override
    protected BasePresenter GetPresenter() {
        return new StarLuckyNewsPresenterImpl(mContext,this);
    }

    @Override
    public void refreshListData(StartLuckyNewsEntity topicResult) {
        this.mNewsList = topicResult;
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * Writes into the base class's reqParams map. Call it before initViewsAndEvents so the title
     * and both kinds of link see the item.
     */
    public void setNewsItem(String item){
        reqParams.put("item",item);
    }

    @Override
    protected void initFragmentViews() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Opens the full article list for the same item. It passes {"item":"<item>"}, the shape
        // that StarArticleListFragment.setInitParams parses, along with the title text currently
        // shown.
        mMoreNews.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Log.e("StarLuckyNewFragment", "more click");
                String params= "{\"item\":\""+reqParams.get("item")+"\"}";
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class,getContext(),
                        StarArticleListFragment.class.getSimpleName(),mTitleTextView.getText().toString(),params);
            }
        });

        // Maps the item code to a heading. Codes 1 to 5 are topics, 100 to 102 and 1006 are
        // rankings, and 1001 to 1005 are daily, weekly and monthly fortune plus zodiac-animal
        // wealth and love. Codes 10001 to 10012 are the twelve star signs and 100001 to 100012 the
        // twelve zodiac animals. An unknown code, or no item at all, leaves the layout's own title
        // text in place.
        String item = reqParams.get("item");
        if(item != null){
            if(item.equals("1")){
                mTitleTextView.setText("星座百科");
            }else if(item.equals("2")){
                mTitleTextView.setText("星座爱情");
            }else if(item.equals("3")){
                mTitleTextView.setText("星座职场");
            }else if(item.equals("4")){
                mTitleTextView.setText("星座排行");
            }else if(item.equals("5")){
                mTitleTextView.setText("星座分析");
            }else if(item.equals("100")){
                mTitleTextView.setText("今日运势排行");
            }else if(item.equals("101")){
                mTitleTextView.setText("本周运势排行");
            }else if(item.equals("102")){
                mTitleTextView.setText("本月运势排行");
            }else if(item.equals("1006")){
                mTitleTextView.setText("综合排行");
            }else if(item.equals("1001")){
                mTitleTextView.setText("每日运势");
            }else if(item.equals("1002")){
                mTitleTextView.setText("每周运势");
            }else if(item.equals("1003")){
                mTitleTextView.setText("每月运势");
            }else if(item.equals("1004")){
                mTitleTextView.setText("生肖财富");
            }else if(item.equals("1005")){
                mTitleTextView.setText("生肖爱情");
            }
            else if(item.equals("10001")){
                mTitleTextView.setText("白羊座运势");
            }else if(item.equals("10002")){
                mTitleTextView.setText("金牛座运势");
            }else if(item.equals("10003")){
                mTitleTextView.setText("双子座运势");
            }
            else if(item.equals("10004")){
                mTitleTextView.setText("巨蟹座运势");
            }else if(item.equals("10005")){
                mTitleTextView.setText("狮子座运势");
            }else if(item.equals("10006")){
                mTitleTextView.setText("处女座运势");
            }else if(item.equals("10007")){
                mTitleTextView.setText("天秤座运势");
            }else if(item.equals("10008")){
                mTitleTextView.setText("天蝎座运势");
            }else if(item.equals("10009")){
                mTitleTextView.setText("射手座运势");
            }else if(item.equals("10010")){
                mTitleTextView.setText("摩羯座运势");
            }else if(item.equals("10011")){
                mTitleTextView.setText("水瓶座运势");
            }else if(item.equals("10012")){
                mTitleTextView.setText("双鱼座运势");
            }else if(item.equals("100001")){
                mTitleTextView.setText("生肖鼠的运势");
            }else if(item.equals("100002")){
                mTitleTextView.setText("生肖牛的运势");
            }else if(item.equals("100003")){
                mTitleTextView.setText("生肖虎的运势");
            }else if(item.equals("100004")){
                mTitleTextView.setText("生肖兔的运势");
            }else if(item.equals("100005")){
                mTitleTextView.setText("生肖龙的运势");
            }else if(item.equals("100006")){
                mTitleTextView.setText("生肖蛇的运势");
            }else if(item.equals("100007")){
                mTitleTextView.setText("生肖马的运势");
            }else if(item.equals("100008")){
                mTitleTextView.setText("生肖羊的运势");
            }else if(item.equals("100009")){
                mTitleTextView.setText("生肖猴的运势");
            }else if(item.equals("100010")){
                mTitleTextView.setText("生肖鸡的运势");
            }else if(item.equals("100011")){
                mTitleTextView.setText("生肖狗的运势");
            }else if(item.equals("100012")){
                mTitleTextView.setText("生肖猪的运势");
            }

        }
        // The adapter is created here, so refreshListData must not run before this point.
        newsAdapter = new StartLuckyNewsAdapter();
        // 设置显示的view
        mNewsView.setAdapter(newsAdapter);
        // Builds the same detail parameters as StarArticleListFragment.navigateToNewsDetail: item
        // and id in plain quotes, and the title escaped by JSONObject.quote. The position i is
        // used directly as the index into the current data list.
        mNewsView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long id){
                FocusImgBean item = newsAdapter.getItem(i);
                String params= "{\"item\":\""+reqParams.get("item")+"\",\"id\":\""+item.getId()+"\",\"title\":"+JSONObject.quote(item.getTitle())+"}";
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class,getContext(),
                        StarScopeDetailFragment.class.getSimpleName(),item.getTitle(),params);
            }
        });
    }

    /**
     * Reads mNewsList on every call instead of keeping its own copy, so replacing mNewsList and
     * notifying is the whole update path. Item ids are just the row positions.
     */
    private class StartLuckyNewsAdapter extends BaseAdapter{

        @Override
        public int getCount(){
            return mNewsList.getData().size();
        }

        @Override
        public FocusImgBean getItem(int i){
            return mNewsList.getData().get(i);
        }

        @Override
        public long getItemId(int i){
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup){
            Holder view_holder=new Holder();
            if(view==null){
                view=getLayoutInflater().inflate(R.layout.star_lucky_news_item,null);
                view_holder.img = ButterKnife.findById(view, R.id.star_news_item_img);
                view_holder.title = ButterKnife.findById(view, R.id.star_news_item_title);
                view_holder.summary = ButterKnife.findById(view, R.id.star_news_item_summary);
                view.setTag(view_holder);
            }else{
                view_holder = (Holder) view.getTag();
            }
            // Unlike the rows in the article list, title, summary and image are set here with no
            // emptiness checks. The image URL is built from id and path for every row.
            FocusImgBean fp = mNewsList.getData().get(i);
            view_holder.title.setText(fp.getTitle());
            view_holder.summary.setText(fp.getSummary());
            String imgUrl = AppHelper.getInstance().getArticleImagePath(fp.getId(), fp.getPath());
            ImageLoader.getInstance().displayImage(imgUrl,view_holder.img);
            return view;
        }
    }

    /**
     * Caches one row's three child views so that a reused row skips looking them up again.
     */
    private class Holder{
        ImageView img;
        TextView title;
        TextView summary;
    }

    @Override
    protected View getLoadingTargetView(){
        return mNewsView;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_star_lucky_news;
    }

}
