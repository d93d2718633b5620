// Stand-in for the obsessive library's ViewHolderBase: builds one row view, then fills it for each item bound to it.
package com.github.obsessive.library.adapter;

import android.view.LayoutInflater;
import android.view.View;

public abstract class ViewHolderBase<T> {

    /**
     * Called once per row view; keeps the child views it needs for showData.
     */
    public abstract View createView(LayoutInflater layoutInflater);

    /**
     * Called every time the row view shows the item at position.
     */
    public abstract void showData(int position, T itemData);
}
