/*
 * Shows one period's horoscope for a star sign: lucky number, colour and star, a summary, five
 * category descriptions in a list, and six star ratings. The parent fragment stores "period" and
 * "star_idx" in reqParams, and StarLuckyPowerPresenterImpl is created with this fragment as its
 * view. refreshListData receives the StarLuckyPowerEntity, fills the text views, writes the
 * category texts into the bean array and makes the list adapter redraw. Ratings for "today" come
 * only from AppHelper's stored scores, while the other periods mix parsed entity fields with
 * AppHelper values.
 */
package com.lannotor.prediction.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.CommonUtils;
import com.zj.library.widget.GoodRatingBar;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.StarLuckyPowerEntity;
import com.lannotor.prediction.presenter.impl.StarLuckyPowerPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

public class StarLuckyPowerFragment extends BaseReqFragment<StarLuckyPowerEntity> {


    @InjectView(R.id.star_lucky_desc_list)
    ListView mDescList;


    @InjectView(R.id.lucky_power_star_lucky_title)
    TextView mTitle;
    @InjectView(R.id.lucky_power_lucky_number_text)
    TextView mLuckyNumber;
    @InjectView(R.id.lucky_power_summary_text)
    TextView mSummary;
    @InjectView(R.id.lucky_power_bad_star_layout)
    View mBadStarLayout;
    @InjectView(R.id.lucky_power_bad_star_text)
    TextView mBadStarText;

    @InjectView(R.id.lucky_power_lucky_star_caption)
    TextView mLuckyStarCaption;

    @InjectView(R.id.lucky_power_color_text)
    TextView mLuckyColor;
    @InjectView(R.id.lucky_power_lucky_star_text)
    TextView mLuckyStar;
    //运势评分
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


    /**
     * Row order is fixed, and refreshListData writes by index: 0 all, 1 career, 2 love, 3 health,
     * 4 wealth. Reordering this array means changing those indices too. Descriptions start empty
     * and are overwritten in place, and each fragment instance has its own array.
     */
    private StarLuckyDescBean STAR_LUCKY_DESC_BEANS[] = {
            new StarLuckyDescBean(R.mipmap.star_lucky_icon_all, "综合运势", ""),
            new StarLuckyDescBean(R.mipmap.star_lucky_icon_career, "事业学业", ""),
            new StarLuckyDescBean(R.mipmap.star_lucky_icon_love, "爱情运势", ""),
            new StarLuckyDescBean(R.mipmap.star_lucky_icon_health, "健康指数", ""),
            new StarLuckyDescBean(R.mipmap.star_lucky_icon_wealth, "财富指数", ""),
    };

    @Override
    protected BasePresenter GetPresenter() {
        return new StarLuckyPowerPresenterImpl(mContext, this);
    }

    @Override
    protected void initFragmentViews() {


    }

    @Override
    public void refreshListData(StarLuckyPowerEntity entity) {

        // A null entity leaves every view exactly as it was.
        if (entity != null) {
            //幸运数字
            if (null != entity.getLucky_number()) {
                // Each text field falls back to an empty string when the entity has no value, so
                // text from an earlier load is cleared rather than left showing.
                mLuckyNumber.setText(entity.getLucky_number());
            } else {
                mLuckyNumber.setText("");
            }
            //概述文字
            if (null != entity.getSummary_desc()) {
                mSummary.setText(entity.getSummary_desc());
            } else {
                mSummary.setText("");
            }
            //幸运颜色
            if (null != entity.getLucky_color()) {
                mLuckyColor.setText(entity.getLucky_color());
            } else {
                mLuckyColor.setText("");
            }
            if (null != entity.getLucky_star()) {
                mLuckyStar.setText(entity.getLucky_star());
            } else {
                mLuckyStar.setText("");
            }

            // A null description also becomes empty here, so a list row never keeps text from a
            // previous result.
            if (null != entity.getAll_desc()) {
                STAR_LUCKY_DESC_BEANS[0].desc = entity.getAll_desc();
            } else {
                STAR_LUCKY_DESC_BEANS[0].desc = "";
            }
            if (null != entity.getCareer_desc()) {
                STAR_LUCKY_DESC_BEANS[1].desc = entity.getCareer_desc();
            } else {
                STAR_LUCKY_DESC_BEANS[1].desc = "";
            }
            if (null != entity.getLove_desc()) {
                STAR_LUCKY_DESC_BEANS[2].desc = entity.getLove_desc();
            } else {
                STAR_LUCKY_DESC_BEANS[2].desc = "";
            }
            if (null != entity.getHealth_desc()) {
                STAR_LUCKY_DESC_BEANS[3].desc = entity.getHealth_desc();
            } else {
                STAR_LUCKY_DESC_BEANS[3].desc = "";
            }

            if (null != entity.getWealth_desc()) {
                STAR_LUCKY_DESC_BEANS[4].desc = entity.getWealth_desc();
            } else {
                STAR_LUCKY_DESC_BEANS[4].desc = "";
            }

            // getView reads the beans each time a row is drawn, so this notification is what makes
            // the new descriptions appear. mListAdapter is null until initViewsAndEvents has run.
            mListAdapter.notifyDataSetChanged();


            // period must have been set through setPeriod before a result arrives, because it is
            // compared with equals below. The rating block runs only when the entity has a
            // lucky_love value; otherwise the stars, title and captions keep their earlier state.
            String period = reqParams.get("period");
            //获取评分
            if (null != entity.getLucky_love()) {

                if (period.equals("today")) {

                    // The overall rating is the plain float mean of the five stored AppHelper
                    // scores. For example, scores 4, 3, 5, 2 and 4 give 18 / 5.0f = 3.6.
                    float score = (AppHelper.getInstance().getCareerScore()
                            + AppHelper.getInstance().getContactScore()
                            + AppHelper.getInstance().getHealthScore()
                            + AppHelper.getInstance().getLoveScore()
                            + AppHelper.getInstance().getMoneyScore()) / 5.0f;
                    Log.e("LuckyPowerFragment", "Score:" + score);
                    mMoneyScore.setStarProgress(AppHelper.getInstance().getMoneyScore());
                    mCareerScore.setStarProgress(AppHelper.getInstance().getCareerScore());
                    mContactScore.setStarProgress(AppHelper.getInstance().getContactScore());
                    mHealthScore.setStarProgress(AppHelper.getInstance().getHealthScore());
                    mLoveScore.setStarProgress(AppHelper.getInstance().getLoveScore());
                    mAllScore.setStarProgress(score);
                    // The title goes through CommonUtils.getDateByDateStr here, while week and
                    // month put a fixed label before the raw title instead.
                    mTitle.setText(CommonUtils.getDateByDateStr(entity.getTitle()));
                    // Every branch sets the bad-star row's visibility and the lucky-star caption
                    // explicitly: hidden for today and tomorrow, shown for week and month.
                    mBadStarLayout.setVisibility(View.GONE);
                    mLuckyStarCaption.setText("速配星座:");


                } else if (period.equals("tomorrow")) {
                    // Love, career, health and wealth are entity strings parsed with
                    // Integer.parseInt, which throws NumberFormatException on null or non-numeric
                    // text. Contact comes from AppHelper. For example, 4, 3, 5 and 2 from the
                    // entity plus contact 4 average to 3.6.
                    float score = (Integer.parseInt(entity.getLucky_love()) +
                            Integer.parseInt(entity.getLucky_career()) +
                            Integer.parseInt(entity.getLucky_health()) +
                            Integer.parseInt(entity.getLucky_wealth()) +
                            +AppHelper.getInstance().getContactScore()) / 5.0f;
                    mAllScore.setStarProgress(score);
                    mMoneyScore.setStarProgress(Integer.parseInt(entity.getLucky_wealth()));
                    mCareerScore.setStarProgress(Integer.parseInt(entity.getLucky_career()));
                    mLoveScore.setStarProgress(Integer.parseInt(entity.getLucky_love()));
                    mHealthScore.setStarProgress(Integer.parseInt(entity.getLucky_health()));
                    mTitle.setText(CommonUtils.getDateByDateStr(entity.getTitle()));
                    mContactScore.setStarProgress(AppHelper.getInstance().getContactScore());
                    mBadStarLayout.setVisibility(View.GONE);
                    mLuckyStarCaption.setText("速配星座:");
                } else if (period.equals("week")) {
                    // Same five-way mean as tomorrow, but health comes from AppHelper, so only
                    // love, career and wealth are parsed from the entity.
                    float score = (Integer.parseInt(entity.getLucky_love()) +
                            Integer.parseInt(entity.getLucky_career()) +
                            AppHelper.getInstance().getHealthScore() +
                            Integer.parseInt(entity.getLucky_wealth()) +
                            +AppHelper.getInstance().getContactScore()) / 5.0f;
                    mAllScore.setStarProgress(score);
                    mMoneyScore.setStarProgress(Integer.parseInt(entity.getLucky_wealth()));
                    mCareerScore.setStarProgress(Integer.parseInt(entity.getLucky_career()));
                    mLoveScore.setStarProgress(Integer.parseInt(entity.getLucky_love()));
                    mHealthScore.setStarProgress(AppHelper.getInstance().getHealthScore());
                    mTitle.setText("本周运势" + entity.getTitle());
                    mContactScore.setStarProgress(AppHelper.getInstance().getContactScore());
                    mBadStarLayout.setVisibility(View.VISIBLE);
                    mLuckyStarCaption.setText("贵人星座:");
                    // Only week and month fill the bad-star text, since only they make its row
                    // visible.
                    mBadStarText.setText(entity.getBad_star());
                } else if (period.equals("month")) {
                    // Scored exactly like the week branch; only the title label differs. A period
                    // matching none of the four names leaves all ratings untouched.
                    float score = (Integer.parseInt(entity.getLucky_love()) +
                            Integer.parseInt(entity.getLucky_career()) +
                            AppHelper.getInstance().getHealthScore() +
                            Integer.parseInt(entity.getLucky_wealth()) +
                            +AppHelper.getInstance().getContactScore()) / 5.0f;
                    mAllScore.setStarProgress(score);
                    mMoneyScore.setStarProgress(Integer.parseInt(entity.getLucky_wealth()));
                    mCareerScore.setStarProgress(Integer.parseInt(entity.getLucky_career()));
                    mLoveScore.setStarProgress(Integer.parseInt(entity.getLucky_love()));
                    mHealthScore.setStarProgress(AppHelper.getInstance().getHealthScore());
                    mTitle.setText("本月运势" + entity.getTitle());
                    mContactScore.setStarProgress(AppHelper.getInstance().getContactScore());
                    mBadStarLayout.setVisibility(View.VISIBLE);
                    mLuckyStarCaption.setText("贵人星座:");
                    mBadStarText.setText(entity.getBad_star());
                }
            }


        }


    }

    @Override
    protected View getLoadingTargetView() {
        return mSummary;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_star_lucky_power;
    }

    /**
     * Only stores the parameter and never starts a request, so it is called once before the first
     * load, as the parent's initTabs does.
     */
    public void setPeriod(String period) {
        reqParams.put("period", period);
    }

    /**
     * While the fragment is not visible, or not loaded yet (a pager's neighbour page is visible
     * before it is first shown), only the parameter changes and no request is made here.
     */
    public void setStarIdx(String star_idx) {
        reqParams.put("star_idx", star_idx);
        if (mListPresenter != null && isVisible()) {
            requestDataFromSvr();
        }
    }

    /**
     * Assigned in initViewsAndEvents and used by refreshListData, so a result arriving earlier
     * would find it null.
     */
    StarLuckyDescListAdapter mListAdapter = null;

    @Override
    protected void initViewsAndEvents() {
        mListAdapter = new StarLuckyDescListAdapter();
        mDescList.setAdapter(mListAdapter);
        mDescList.setFocusable(false);
    }


    /**
     * Mutable row of the description list: an icon resource, a fixed title, and a description that
     * refreshListData replaces.
     */
    private class StarLuckyDescBean {
        private int imgId;
        private String title;
        private String desc;

        public StarLuckyDescBean(int imgId, String title, String desc) {
            this.imgId = imgId;
            this.title = title;
            this.desc = desc;
        }
    }


    /**
     * Backed directly by STAR_LUCKY_DESC_BEANS, so it reports as many rows as the array holds, and
     * each draw shows whatever descriptions the array contains at that moment.
     */
    private class StarLuckyDescListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return STAR_LUCKY_DESC_BEANS.length;
        }

        @Override
        public StarLuckyDescBean getItem(int position) {
            return STAR_LUCKY_DESC_BEANS[position];
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, which stays stable because rows never move.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            Holder holder = null;

            // A new row is inflated, and its three child views are looked up once. The Holder is
            // stored in the view's tag so recycled rows skip those lookups.
            if (null == convertView) {
                // Inflating with a null parent means the item root's layout params are not
                // resolved against the list.
                convertView = getLayoutInflater().inflate(R.layout.fragment_lucky_power_item, null);
                holder = new Holder();
                holder.img = ButterKnife.findById(convertView, R.id.lucky_power_icon_image);
                holder.tvTitle = ButterKnife.findById(convertView, R.id.lucky_power_item_caption_text);
                holder.tvDesc = ButterKnife.findById(convertView, R.id.lucky_power_item_detail_text);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            StarLuckyDescBean bean = getItem(position);

            // All three views are rebound every time, because a recycled row still shows the data
            // of the row it held before.
            holder.img.setImageResource(bean.imgId);
            holder.tvTitle.setText(bean.title);
            holder.tvDesc.setText(bean.desc);

            return convertView;
        }

        private class Holder {
            ImageView img;
            TextView tvTitle;
            TextView tvDesc;
        }
    }

}
