// Stand-in for the obsessive library's ViewHolderCreator: makes the holder for a new row view.
package com.github.obsessive.library.adapter;

public interface ViewHolderCreator<T> {
    ViewHolderBase<T> createViewHolder(int position);
}
