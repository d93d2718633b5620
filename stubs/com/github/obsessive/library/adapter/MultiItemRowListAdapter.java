// Stand-in for the obsessive library's MultiItemRowListAdapter: shows a wrapped adapter's items several to a row.
package com.github.obsessive.library.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Row r holds the wrapped items r * itemsPerRow .. r * itemsPerRow + itemsPerRow - 1, spaced by
 * cellSpacing pixels; with one item per row, row positions are item positions. Changes of the
 * wrapped adapter are passed on.
 */
public class MultiItemRowListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ListAdapter mAdapter;
    private final int mItemsPerRow;
    private final int mCellSpacing;

    public MultiItemRowListAdapter(Context context, ListAdapter adapter, int itemsPerRow, int cellSpacing) {
        if (itemsPerRow < 1) {
            throw new IllegalArgumentException("itemsPerRow must be at least 1");
        }
        mContext = context;
        mAdapter = adapter;
        mItemsPerRow = itemsPerRow;
        mCellSpacing = cellSpacing;
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    public int getCount() {
        return (mAdapter.getCount() + mItemsPerRow - 1) / mItemsPerRow;
    }

    /**
     * The first item of the row.
     */
    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position * mItemsPerRow);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mItemsPerRow == 1) {
            return mAdapter.getView(position, convertView, parent);
        }
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
        }
        for (int i = 0; i < mItemsPerRow; i++) {
            int item = position * mItemsPerRow + i;
            View oldCell = i < row.getChildCount() ? row.getChildAt(i) : null;
            if (item >= mAdapter.getCount()) {
                if (oldCell != null) {
                    oldCell.setVisibility(View.INVISIBLE);
                }
                continue;
            }
            View cell = mAdapter.getView(item, oldCell, row);
            if (cell != oldCell) {
                if (oldCell != null) {
                    row.removeViewAt(i);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                lp.leftMargin = i == 0 ? 0 : mCellSpacing;
                row.addView(cell, i, lp);
            }
            cell.setVisibility(View.VISIBLE);
        }
        return row;
    }
}
