package com.zj.library.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one RequestQueue of the app. init(Context) must run first (from the Application).
 */
public class VolleyHelper {

    private static volatile VolleyHelper INSTANCE = null;

    private final RequestQueue mRequestQueue;

    private VolleyHelper(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static void init(Context context) {
        if (INSTANCE == null) {
            synchronized (VolleyHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VolleyHelper(context);
                }
            }
        }
    }

    public static VolleyHelper getInstance() {
        if (INSTANCE == null) {
            throw new IllegalStateException("VolleyHelper.init(Context) must be called first");
        }
        return INSTANCE;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
