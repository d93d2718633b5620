/*
 * Callback contract a screen implements to show loading, errors and network failures.
 */
package com.zj.library.view;

public interface BaseView {

    void showException(String msg);

    void showNetError();

    void hideLoading();

    void showLoading(String title);

    void showError(String errorMsg);
}
