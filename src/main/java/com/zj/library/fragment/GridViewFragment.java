/*
 * Shows an array of T in a GridView from R.layout.fragment_gridview and reports item clicks to an
 * optional listener. The inner adapter reads the fragment's items field directly, so setItems only
 * needs to notify it. Each cell comes from getItemView, whose tag is a T1 holder that showItemData
 * fills. Setters may be called before the views exist: their values are stored and applied in
 * initViewsAndEvents.
 */
package com.zj.library.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.zj.library.R;

public class GridViewFragment<T, T1> extends BaseFragment {

    GridView mNavigateView;
    GridViewFragment<T, T1>.NavigateImageGridAdapter navigateImageGridAdapter = null;
    /**
     * Four columns unless setColumnNumber changes it, applied when the grid is created or at once
     * if it already exists.
     */
    private int columnNum = 4;
    private T[] items = null;
    /**
     * A value of 0 is treated as unset, so it is never applied as a background.
     */
    private int gridBackgroundClr = 0;

    public interface OnGridViewItemListener<T>
    {
        void onItemClick(T data);
    }

    private OnGridViewItemListener onGridViewItemListener = null;

    public void setItems(T[] items)
    {
        this.items = items;
        // The adapter shares this items field, so notifying is enough; before the views exist the
        // adapter is null and reads the array once it is created.
        if(navigateImageGridAdapter != null)
        {
            navigateImageGridAdapter.notifyDataSetChanged();
        }
    }

    public void setColumnNumber(int count)
    {
        columnNum = count;
        if(mNavigateView != null)
        {
            mNavigateView.setNumColumns(columnNum);
        }
    }

    public void setOnGridViewItemListener(OnGridViewItemListener onGridViewItemListener)
    {
        this.onGridViewItemListener = onGridViewItemListener;
    }

    @Override
    protected void initViewsAndEvents() {
        mNavigateView = ButterKnife.findById(getView(), R.id.navigate_gridview);
        mNavigateView.setNumColumns(columnNum);
        navigateImageGridAdapter = new NavigateImageGridAdapter(getContext());
        mNavigateView.setAdapter(navigateImageGridAdapter);

        mNavigateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Clicks are ignored without a listener or items, and the position indexes the
                // items array directly.
                if(onGridViewItemListener != null && items != null)
                {
                    onGridViewItemListener.onItemClick(items[position]);
                }
            }
        });
        if(gridBackgroundClr != 0)
        {
            getView().setBackgroundColor(gridBackgroundClr);
        }
    }

    public void setBackgroundColor(int clr) {
        gridBackgroundClr = clr;
        // A non-null grid shows the views exist; otherwise the color is only stored for
        // initViewsAndEvents.
        if(mNavigateView != null)
        {
            getView().setBackgroundColor(clr);
        }
    }

    private class NavigateImageGridAdapter extends BaseAdapter {

        private Context context;

        @Override
        public int getCount() {
            if (items != null) {
                // A null array yields an empty grid instead of failing.
                return items.length;
            }
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override public T getItem(int position) {
            return items[position];
        }

        public NavigateImageGridAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A cell is built only when no recycled view is offered, and a recycled view keeps the
            // holder in its tag.
            if(convertView == null)
            {
                convertView = getItemView();
            }
            // An unchecked cast: getItemView must return a view whose tag is a T1 holder.
            T1 holder = (T1) convertView.getTag();
            showItemData(holder, getItem(position));
            return convertView;
        }
    }

    protected View getItemView()
    {
        // The default null leaves no cell view, so subclasses must override this before the grid
        // shows any item.
        return null;
    }

    protected void showItemData(T1 holder, T data)
    {

    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain navigate_gridview, which initViewsAndEvents looks up and uses
        // without a null check.
        return R.layout.fragment_gridview;
    }
}
