package com.zj.library.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the one RequestQueue of the app. init(Context) must run first (from the Application).
 */
public class VolleyHelper {

    private static volatile VolleyHelper INSTANCE = null;

    private final RequestQueue mRequestQueue;

    // Built like Volley.newRequestQueue but always on HurlStack, with no reference to Apache HTTP.
    private VolleyHelper(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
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
