/*
 * View contract adding whole-list replacement and appended pages of data T.
 */
package com.zj.library.view;

public interface BaseListView<T> extends BaseView {

    void refreshListData(T data);

    void addMoreListData(T data);
}
