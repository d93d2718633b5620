/*
 * Reports a date picked in a birthday dialog, together with that dialog.
 */
package com.lannotor.prediction.presenter;

import android.app.AlertDialog;

/**
 * 生日选择器的事件监听
 */
public interface BirthdaySelectorViewListener {
    void onSelectorDate(AlertDialog dialog, String date);
}
