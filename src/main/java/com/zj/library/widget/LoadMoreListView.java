package com.zj.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zj.library.R;

/**
 * ListView that asks its listener for the next page when the user scrolls to the last row. One
 * request runs at a time: onLoadMoreComplete must be called before the next one can start.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mCanLoadMore = true;
    private boolean mIsLoading = false;
    private int mScrollState = SCROLL_STATE_IDLE;
    private View mFooterContent;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addLoadingFooter(context);
        super.setOnScrollListener(this);
    }

    private void addLoadingFooter(Context context) {
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText(R.string.common_loading_message);
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        content.setVisibility(View.GONE);
        footer.addView(content);
        mFooterContent = content;
        // Not selectable, so a tap on the footer never reaches the item click listener with a
        // position past the last data row. Added before any adapter, as API 16 requires.
        addFooterView(footer, null, false);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * False once the last page is shown; no further request is made until it is set true again.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    public void onLoadMoreComplete() {
        mIsLoading = false;
        mFooterContent.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
        if (scrollState == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Layout passes also report here with the state idle; only a user scroll asks for more,
        // so a short or empty last page does not start a chain of requests.
        if (mScrollState != SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        int dataCount = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (mOnLoadMoreListener == null || !mCanLoadMore || mIsLoading || dataCount <= 0) {
            return;
        }
        // The footer is the last position, so the last data row is one before it.
        if (getLastVisiblePosition() >= getCount() - getFooterViewsCount() - 1) {
            mIsLoading = true;
            mFooterContent.setVisibility(View.VISIBLE);
            mOnLoadMoreListener.onLoadMore();
        }
    }
}
