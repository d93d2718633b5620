// Stand-in for the obsessive library's BaseLazyFragment: a support fragment whose loading waits until the user sees it.
package com.github.obsessive.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.obsessive.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * mContext is set on attach. The layout of getContentViewLayoutID() is inflated, its views
 * injected, then initViewsAndEvents() runs. The fragment is shown to the user while it is resumed,
 * not hidden, its user-visible hint is true (a ViewPager clears it on pages not selected) and no
 * parent fragment is hidden or has a false hint. onFirstUserVisible() runs the first time it is
 * shown, and again the first time after its view was re-created (a ViewPager destroys the views of
 * pages far from the current one), onUserVisible() each later time, onUserInvisible() each time it
 * stops being shown.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected String TAG_LOG = getClass().getSimpleName();

    protected Context mContext = null;

    private boolean mPrepared = false;
    private boolean mResumed = false;
    private boolean mShown = false;
    private boolean mFirstShow = true;

    private View mErrorView = null;
    private final List<View> mHiddenByError = new ArrayList<View>();
    private final List<Integer> mVisibilityBeforeError = new ArrayList<Integer>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        initViewsAndEvents();
        mPrepared = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() == null && !mPrepared) {
            // No layout, so onViewCreated never ran.
            initViewsAndEvents();
            mPrepared = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        mPrepared = false;
        mFirstShow = true;
        mErrorView = null;
        mHiddenByError.clear();
        mVisibilityBeforeError.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    private boolean isShownToUser() {
        if (!mPrepared || !mResumed || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent.isHidden() || !parent.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    private void updateShown() {
        boolean shown = isShownToUser();
        if (shown == mShown) {
            return;
        }
        mShown = shown;
        if (shown && mFirstShow) {
            mFirstShow = false;
            onFirstUserVisible();
        } else if (shown) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
        // Child fragments are shown only while their parent is.
        if (isAdded()) {
            List<Fragment> children = getChildFragmentManager().getFragments();
            for (Fragment child : children) {
                if (child instanceof BaseLazyFragment) {
                    ((BaseLazyFragment) child).updateShown();
                }
            }
        }
    }

    /**
     * The manager for fragments placed in this fragment's own layout.
     */
    protected FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows a retry view in place of getLoadingTargetView() (or, when that is null, in place of
     * the content of the fragment's root view), or removes it again. A tap on the retry view
     * removes it, then calls onClickListener.
     */
    protected void toggleNetworkError(boolean toggle, final View.OnClickListener onClickListener) {
        if (!toggle) {
            restoreFromError();
            return;
        }
        if (mErrorView != null) {
            bindRetry(onClickListener);
            return;
        }
        ViewGroup parent;
        int index;
        ViewGroup.LayoutParams lp;
        View target = getLoadingTargetView();
        if (target != null && target != getView() && target.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) target.getParent();
            index = parent.indexOfChild(target);
            lp = target.getLayoutParams();
            mHiddenByError.add(target);
        } else if (getView() instanceof ViewGroup) {
            parent = (ViewGroup) getView();
            while ((parent instanceof ScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof NestedScrollView)
                    && parent.getChildCount() == 1 && parent.getChildAt(0) instanceof ViewGroup) {
                // These hold a single child, so the retry view goes inside it.
                parent = (ViewGroup) parent.getChildAt(0);
            }
            index = parent.getChildCount();
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            for (int i = 0; i < parent.getChildCount(); i++) {
                mHiddenByError.add(parent.getChildAt(i));
            }
        } else {
            return;
        }
        for (View v : mHiddenByError) {
            mVisibilityBeforeError.add(v.getVisibility());
            v.setVisibility(View.GONE);
        }
        TextView errorView = new TextView(parent.getContext());
        errorView.setGravity(Gravity.CENTER);
        errorView.setText("网络不可用，点击重试");
        mErrorView = errorView;
        bindRetry(onClickListener);
        parent.addView(errorView, index, lp);
    }

    private void bindRetry(final View.OnClickListener onClickListener) {
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreFromError();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    private void restoreFromError() {
        if (mErrorView == null) {
            return;
        }
        if (mErrorView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mErrorView.getParent()).removeView(mErrorView);
        }
        for (int i = 0; i < mHiddenByError.size(); i++) {
            mHiddenByError.get(i).setVisibility(mVisibilityBeforeError.get(i));
        }
        mHiddenByError.clear();
        mVisibilityBeforeError.clear();
        mErrorView = null;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract boolean isBindEventBusHere();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract void initViewsAndEvents();

    /**
     * The view the retry view of toggleNetworkError replaces; null for the whole content.
     */
    protected abstract View getLoadingTargetView();
}
