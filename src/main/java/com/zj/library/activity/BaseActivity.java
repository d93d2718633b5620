package com.zj.library.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.github.obsessive.library.base.BaseAppCompatActivity;

/**
 * Base of the app's activities; adds the choice of KitKat-style translucent system bars.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the content view is laid out, so the layout sees the final window flags.
        if (isApplyKitKatTranslucency() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * True to draw the content behind translucent status and navigation bars (API 19 and later).
     */
    protected abstract boolean isApplyKitKatTranslucency();
}
