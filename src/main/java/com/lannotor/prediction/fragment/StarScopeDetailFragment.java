/*
 * Shows a horoscope article: a title from the request parameters, an optional cover image, and a
 * list of content items, each with a zodiac or animal icon, a caption and a body text.
 * refreshListData stores the received entity in DataDetail, which the private adapter reads on
 * every call. It also loads the first image, if any, and sets the favourite toggle by checking
 * whether the JSON form of the request parameters is saved. initViewsAndEvents wires the font
 * buttons, which move two shared sizes within bounds and redraw the list. It also wires the
 * favourite button, which adds or deletes that same JSON key. The adapter is created last in
 * initViewsAndEvents.
 */
package com.lannotor.prediction.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.LocalConfigFile;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.StarArticleContentEntity;
import com.lannotor.prediction.entity.StarArticleDetailEntity;
import com.lannotor.prediction.presenter.impl.StarScopeDetailPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

/**
 * 运势
 */
public class StarScopeDetailFragment extends BaseReqFragment<StarArticleDetailEntity> {

	/**  星座图标 */
	private final static int[] STAR_IMAGE_RES_ID_LIST = new int[] { R.mipmap.horoscope_default,
		R.mipmap.horoscope_aries, R.mipmap.horoscope_taurus, R.mipmap.horoscope_gemini,
		R.mipmap.horoscope_cancer, R.mipmap.horoscope_leo, R.mipmap.horoscope_virgo,
		R.mipmap.horoscope_libra, R.mipmap.horoscope_scorpio, R.mipmap.horoscope_sagittarius,
		R.mipmap.horoscope_capricom, R.mipmap.horoscope_aquarius, R.mipmap.horoscope_pisces };

	/** 生肖图标 */
	private final static int[] ANIMALS_IMAGES_RES_ID_LIST = new int[] { R.mipmap.animals_icon_rat, R.mipmap.animals_icon_ox,
		R.mipmap.animals_icon_tiger, R.mipmap.animals_icon_rabbit, R.mipmap.animals_icon_dragon,
		R.mipmap.animals_icon_snake, R.mipmap.animals_icon_horse, R.mipmap.animals_icon_sheep,
		R.mipmap.animals_icon_monkey, R.mipmap.animals_icon_chicken, R.mipmap.animals_icon_dog,
		R.mipmap.animals_icon_pig };


    @InjectView(R.id.star_scope_detail_img) ImageView mImgView;

    @InjectView(R.id.star_scope_detail_font_add) ImageView mFontAdd;

    @InjectView(R.id.star_scope_fav) ImageView mFav;

    @InjectView(R.id.star_scope_detail_font_reduce) ImageView mFontReduce;

    @InjectView(R.id.star_scope_detail_title) TextView mTitleText;

    @InjectView(R.id.star_scope_content) ListView mContent;


	/**
	 * Null until initViewsAndEvents creates it, which is why refreshListData checks it before
	 * notifying.
	 */
	StarScopeDetailListAdapter adapter = null;

	/**
	 * The caption size for every row, kept between 10 and 26 by the buttons.
	 */
	private int captionFontSize = 18;

	/**
	 * The content size, kept between 8 and 22. Both sizes move by one per click. From 18/14, eight
	 * enlarge clicks reach 26/22 together. Reducing, content stops at 8 after six clicks while
	 * caption reaches 10 after eight.
	 */
	private int contentFontSize = 14;

	/**
	 * Gives the adapter an entity to read before any data arrives. refreshListData replaces it
	 * whole.
	 */
	StarArticleDetailEntity DataDetail = new StarArticleDetailEntity();


	@Override
	public void setInitParams(String inStr) {
		this.reqParams = ZJCommonUtils.parserJsonString(inStr);
		// Adds the class name under "fragment", so it becomes part of the JSON string used as the
		// favourite key.
		this.reqParams.put("fragment", StarScopeDetailFragment.class.getSimpleName());
	}

	@Override
	protected BasePresenter GetPresenter() {
		return new StarScopeDetailPresenterImpl(mContext, this);
	}

	@Override
	protected void initFragmentViews() {

	}

	@Override
	public void refreshListData(StarArticleDetailEntity data) {
		// The title comes from the request parameters, not from the received entity.
		this.mTitleText.setText(reqParams.get("title"));
		this.DataDetail = data;

		// Only the first image is used as the cover. With no images, the image view keeps whatever
		// it showed before.
		if (data.getImgs().size() > 0) {
			// 加载封面
			String path = AppHelper.getInstance().getArticleImagePath(reqParams.get("id"), data.getImgs().get(0).getUrlmd5());
			ImageLoader.getInstance().displayImage(path, mImgView);
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// 设置已收藏
		String strJson = ZJCommonUtils.StringToJson(reqParams);
        Log.e("StarScopeDetailFragment","Json Data:"+strJson);
		// Favourites are matched on the whole JSON of reqParams, so any difference in the
		// parameters counts as a separate entry.
		if (LocalConfigFile.getInstance().isFavExists(strJson)) {
			mFav.setSelected(true);
		} else {
			mFav.setSelected(false);
		}
		
	}

    @Override
    protected View getLoadingTargetView() {
        return mContent;
    }


    @Override
    protected void initViewsAndEvents() {

        mFontAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StarScopeDetailFragment.this.captionFontSize = StarScopeDetailFragment.this.captionFontSize + 1;
                StarScopeDetailFragment.this.contentFontSize = StarScopeDetailFragment.this.contentFontSize + 1;

                // The clamp comes after the increment, so a click at the upper bound leaves the
                // size unchanged.
                if (StarScopeDetailFragment.this.captionFontSize > 26) {
                    StarScopeDetailFragment.this.captionFontSize = 26;
                }
                if (StarScopeDetailFragment.this.contentFontSize > 22) {
                    StarScopeDetailFragment.this.contentFontSize = 22;
                }

                // Row sizes are applied in getView, so redrawing is what makes the new sizes
                // visible.
                StarScopeDetailFragment.this.adapter.notifyDataSetChanged();
            }
        });

        mFontReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StarScopeDetailFragment.this.captionFontSize = StarScopeDetailFragment.this.captionFontSize - 1;
                StarScopeDetailFragment.this.contentFontSize = StarScopeDetailFragment.this.contentFontSize - 1;
                if (StarScopeDetailFragment.this.captionFontSize < 10) {
                    StarScopeDetailFragment.this.captionFontSize = 10;
                }
                if (StarScopeDetailFragment.this.contentFontSize < 8) {
                    StarScopeDetailFragment.this.contentFontSize = 8;
                }
                StarScopeDetailFragment.this.adapter.notifyDataSetChanged();
            }
        });


        mFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same key that refreshListData checks, so the toggle and the stored
                // favourite stay in step.
                String strJson = ZJCommonUtils.StringToJson(StarScopeDetailFragment.this.reqParams);
                if (mFav.isSelected()) {
                    // The toggle is cleared only when the deletion reports success; on failure
                    // nothing changes and no message is shown.
                    if (LocalConfigFile.getInstance().deleteFav(strJson)) {
                        mFav.setSelected(false);
                        Toast.makeText(getContext(), "取消收藏", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Saved under the request's title as its label, with an empty third argument.
                    if (LocalConfigFile.getInstance().addFav(StarScopeDetailFragment.this.reqParams.get("title"), strJson, "")) {
                        mFav.setSelected(true);
                        Toast.makeText(getContext(), "成功收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "收藏失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mContent.setFocusable(false);
        adapter = new StarScopeDetailListAdapter();
        mContent.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_star_scope_detail;
    }


	/**
	 * 运势明细listview adapter
	 */
	private class StarScopeDetailListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return DataDetail.getContent().size();
		}

		@Override
		public StarArticleContentEntity getItem(int i) {
			return DataDetail.getContent().get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			Holder holder = null;
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.fragment_lucky_power_item, null);
				holder = new Holder();
				holder.img = ButterKnife.findById(view, R.id.lucky_power_icon_image);
				holder.tvTitle = ButterKnife.findById(view, R.id.lucky_power_item_caption_text);
				holder.tvDesc = ButterKnife.findById(view, R.id.lucky_power_item_detail_text);
				view.setTag(holder);
			} else {
				holder = (Holder) view.getTag();
			}
			StarArticleContentEntity item = getItem(i);

			// A missing star_list leaves 0, which falls through to the first, default icon.
			int star = 0;
			if (item.getStar_list() != null) {
				star = Integer.parseInt(item.getStar_list());
			}
			// 300-311 为生肖，其余按星座取图标
			int imgResId = 0;
			// Values 300 to 311 index the twelve animal icons. For example, 305 gives index 5, the
			// snake icon.
			if (star >= 300 && star <= 311) {
				imgResId = ANIMALS_IMAGES_RES_ID_LIST[star - 300];
			} else {
				// Other values wrap around the thirteen zodiac entries: 1 gives aries, 13 gives
				// the default and 14 gives aries again.
				imgResId = STAR_IMAGE_RES_ID_LIST[star % STAR_IMAGE_RES_ID_LIST.length];
			}
			holder.img.setImageResource(imgResId);
			// Sizes are set on every bind so that recycled rows pick up the latest font changes.
			holder.tvTitle.setTextSize(captionFontSize);
			holder.tvDesc.setTextSize(contentFontSize);
			holder.tvTitle.setText(item.getTitle());
			holder.tvDesc.setText(item.getContent());
			return view;
		}

		private class Holder {
			ImageView img;
			TextView tvTitle;
			TextView tvDesc;
		}
	}

}
