/*
 * Banner built from a ViewPager, whose inner adapter reads mDataList, and a title bar drawn over
 * its bottom edge. setDataList replaces the list and resets to page 0. Every page selection
 * updates the title and reschedules a single delayed task on the main handler, which advances one
 * page when it fires. startAutoScroll and stopAutoScroll switch the flag that scheduleNextScroll
 * checks. Detaching from the window cancels the pending task.
 */
package com.zj.library.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.entity.FocusImgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of focus images: one page per FocusImgBean with its title over the bottom edge. While
 * auto scroll is on, it moves to the next page every few seconds and wraps to the first.
 */
public class ZJAutoScrollViewPager extends FrameLayout {

    /**
     * Told of a click on a page, with that page's bean and its ImageView.
     */
    public interface ImageCycleViewListener {
        void onImageClick(FocusImgBean info, View imageView);
    }

    /**
     * Four seconds between automatic page changes, counted from the last selection.
     */
    private static final long SCROLL_INTERVAL_MS = 4000;

    /**
     * The banner's own copy of the caller's list; the adapter reads it directly, so it changes
     * only in setDataList, followed by notifyDataSetChanged.
     */
    private final List<FocusImgBean> mDataList = new ArrayList<FocusImgBean>();
    /**
     * Bound to the main looper, so the scroll task runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ViewPager mViewPager;
    private final TextView mTitleView;
    private ImageCycleViewListener mListener;
    private boolean mAutoScroll = false;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // With one page or none nothing moves and no next step gets scheduled, so scrolling
            // pauses until the pages change. Otherwise the step wraps: on the last of 5 pages, (4
            // + 1) % 5 = 0 returns to the first.
            if (mDataList.size() > 1) {
                // The page change schedules the next step.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDataList.size(), true);
            }
        }
    };

    public ZJAutoScrollViewPager(Context context) {
        this(context, null);
    }

    public ZJAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new FocusPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step with the page, whether it was reached by swiping or by
                // the scroll task.
                showTitle(position);
                // A page chosen by hand also restarts the interval.
                scheduleNextScroll();
            }
        });
        // The pager is added first, so the title view added after it draws on top.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        // Half-transparent black (alpha 0x80) behind white text keeps the title readable over any
        // picture.
        mTitleView.setBackgroundColor(0x80000000);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // 8 dp in pixels: at a density of 2.0 this gives 16 px left and right and 8 px top and
        // bottom.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        mTitleView.setPadding(padding, padding / 2, padding, padding / 2);
        // Hidden until showTitle finds a non-empty title.
        mTitleView.setVisibility(View.GONE);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    /**
     * Replaces the pages and shows the first one. A null list empties the banner.
     */
    public void setDataList(List<FocusImgBean> dataList, ImageCycleViewListener listener) {
        mListener = listener;
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // Needed after changing mDataList; with POSITION_NONE from getItemPosition every page is
        // rebuilt.
        mViewPager.getAdapter().notifyDataSetChanged();
        // ViewPager fires onPageSelected only when the page actually changes, so the title and
        // schedule are also set directly below.
        mViewPager.setCurrentItem(0, false);
        // On an empty list this hides the title bar.
        showTitle(0);
        scheduleNextScroll();
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Starts the interval from now, replacing any pending step.
        scheduleNextScroll();
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        // Cancels only the pending step; the current page stays as it is.
        mHandler.removeCallbacks(mScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is left as it was, so a banner still set to scroll resumes on the next page
        // change, setDataList or startAutoScroll.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    private void scheduleNextScroll() {
        // Removing first keeps at most one step queued, however often this runs.
        mHandler.removeCallbacks(mScrollTask);
        if (mAutoScroll) {
            mHandler.postDelayed(mScrollTask, SCROLL_INTERVAL_MS);
        }
    }

    private void showTitle(int position) {
        // Position 0 of an empty list has no bean, so the bounds check yields null and hides the
        // bar.
        String title = position < mDataList.size() ? mDataList.get(position).getTitle() : null;
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    private class FocusPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The final bean lets the click report this page's entry even after other pages are
            // built.
            final FocusImgBean bean = mDataList.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImageClick(bean, v);
                    }
                }
            });
            // The picture loads in the background through ImageLoader, which has to be initialised
            // beforehand.
            ImageLoader.getInstance().displayImage(bean.getImg(), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's ImageView when the pager drops it or rebuilds all pages after a
            // data change.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt whenever the list is replaced.
            return POSITION_NONE;
        }
    }
}
