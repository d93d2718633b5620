/*
 * Checks how BaseRequestImpl uses CacheHelper's stored entry for a URL, using a real Volley queue
 * whose queued requests are recorded. A fresh entry must reach the listener without any request
 * being queued. An expired entry must queue a request to the server instead and deliver nothing.
 * getCacheData must still deliver that expired entry. setUp must run before each test, because it
 * gives CacheHelper a new folder and hooks the queue listener.
 */
package com.zj.library.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.zj.library.entity.SimpleResponseEntity;
import com.zj.library.listener.BaseMultiLoadedListener;
import com.zj.library.network.BaseRequestImpl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CacheExpiryTest {
    /**
     * The cache key is the MD5 of this exact string, so cache() and TestReq's URL must stay equal
     * or the entry is never found.
     */
    private static final String URL = "http://127.0.0.1:1/api/test";
    /**
     * Passed to getDataFromSvr and then to cancelAll, so the request queued in the expired case is
     * cancelled before it can deliver anything.
     */
    private static final String TAG = "CacheExpiryTest";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The result string of each onSuccess, in order; its size counts deliveries.
     */
    private final List<String> delivered = new ArrayList<String>();
    /**
     * Each request the queue reports as queued; an empty list proves no network request was made.
     */
    private final List<Request<?>> queued = new ArrayList<Request<?>>();

    /**
     * Ignores params and page, so every call targets the one cached URL.
     */
    public static class TestReq extends BaseRequestImpl<SimpleResponseEntity> {
        public TestReq(BaseMultiLoadedListener<SimpleResponseEntity> listener) {
            super(listener);
        }

        @Override
        protected String getRequestUrl(Map<String, String> params, int page) {
            return URL;
        }
    }

    private final BaseMultiLoadedListener<SimpleResponseEntity> listener =
            new BaseMultiLoadedListener<SimpleResponseEntity>() {
                @Override
                public void onSuccess(int event_tag, SimpleResponseEntity data) {
                    delivered.add(data.getResult());
                }

                @Override
                public void onError(String msg) {
                }

                @Override
                public void onException(int code, String msg) {
                }
            };

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A new TemporaryFolder per test, so cache entries never carry over between runs.
        CacheHelper.getInstance().initCache(context, tmp.newFolder("cache").getAbsolutePath());
        VolleyHelper.init(context);
        VolleyHelper.getInstance().getRequestQueue().addRequestEventListener(new RequestQueue.RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> request, int event) {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    queued.add(request);
                }
            }
        });
    }

    /**
     * The third argument is the expiry as an absolute time in milliseconds, written as decimal
     * text.
     */
    private void cache(long expire) {
        CacheHelper.getInstance().setCacheData(ZJCommonUtils.MD5encrypt(URL),
                "{\"result\":\"cached\"}", "" + expire, "");
    }

    @Test
    public void freshEntryIsServedWithoutRequest_expiredEntryGoesToServer() {
        TestReq req = new TestReq(listener);
        Map<String, String> params = new HashMap<String, String>();

        // Expiry one cache period from now, so the entry counts as fresh.
        cache(System.currentTimeMillis() + CacheHelper.getInstance().getCacheTime());
        req.getDataFromSvr(TAG, BaseRequestImpl.EVENT_REFRESH_DATA, params, 0);
        assertEquals(1, delivered.size());
        assertEquals("cached", delivered.get(0));
        assertEquals(0, queued.size());

        // Expiry 1 ms in the past is enough to make the same entry expired.
        cache(System.currentTimeMillis() - 1);
        req.getDataFromSvr(TAG, BaseRequestImpl.EVENT_REFRESH_DATA, params, 0);
        // Cancelled at once; delivered staying at 1 shows the expired entry was not served.
        VolleyHelper.getInstance().getRequestQueue().cancelAll(TAG);
        assertEquals(1, delivered.size());
        assertEquals(1, queued.size());
        assertEquals(URL, queued.get(0).getUrl());

        // Offline, an expired entry is still better than nothing.
        assertTrue(req.getCacheData(BaseRequestImpl.EVENT_REFRESH_DATA, params, 0));
        assertEquals(2, delivered.size());
    }
}
