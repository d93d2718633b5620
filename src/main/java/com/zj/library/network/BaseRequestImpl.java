/*
 * Fetches data of type T for a list screen, either from a local cache keyed by the MD5 of the
 * request URL or from the server through a Volley queue. A subclass supplies the URL through
 * getRequestUrl and the bearer token through getToken. GET results are written back to the cache
 * with an expiry time, while POST results bypass the cache. Every outcome reaches the single
 * listener given to the constructor, either synchronously for cache hits or later from Volley
 * callbacks.
 */
package com.zj.library.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.Gson;
import com.zj.library.listener.BaseMultiLoadedListener;
import com.zj.library.utils.CacheHelper;
import com.zj.library.utils.VolleyHelper;
import com.zj.library.utils.ZJCommonUtils;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

/**
 * Each reflective lookup of T reads the generic superclass, so an instance must come from a class
 * that directly extends BaseRequestImpl with a concrete, non-generic type argument. An example is
 * an anonymous subclass such as new BaseRequestImpl<Foo>(l){}. Without such a subclass, the cast
 * to ParameterizedType or Class fails at run time.
 */
public class BaseRequestImpl<T> {

    //前台数据刷新
    public static final int EVENT_REFRESH_DATA          = 1;
    //加载更多数据
    public static final int EVENT_LOAD_MORE_DATA        = 2;

    /**
     * Receives cache hits, server responses and error callbacks alike, tagged with the caller's
     * event_tag.
     */
    private BaseMultiLoadedListener<T>  responseListener = null;

    public BaseRequestImpl(BaseMultiLoadedListener<T>   listener) {
        responseListener = listener;
    }

    /**
     * Ignores the stored expiry and serves any cached copy, however old. On a hit it calls
     * onSuccess before returning true; on a miss it returns false without any callback.
     */
    public boolean getCacheData(final int event_tag, final Map<String, String> params, final int page) {

        final String requestUrl = getRequestUrl(params, page);

        // Parameters and page only affect the key through the URL built from them, so identical
        // URLs share one cache entry with getDataFromSvr.
        String key = ZJCommonUtils.MD5encrypt(requestUrl);
        String data = CacheHelper.getInstance().getDataByKey(key);
        if (data != null) {
            Gson gson = new Gson();
            T t = gson.fromJson(data, (Class<T>) ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            responseListener.onSuccess(event_tag, t);
            return true;
        }

        return false;
    }

    public void getDataFromSvr(final String tag, final int event_tag, Map<String, String> params, final int page) {

        String requestUrl =getRequestUrl(params, page);

        //get cache data
        final String key = ZJCommonUtils.MD5encrypt(requestUrl);
        String expiredtime = CacheHelper.getInstance().getExpireByKey(key);
        // Expects the stored expiry as a decimal millisecond string, the form written by the
        // response handler below.
        long expiretime = Long.parseLong(expiredtime);

        // Example: with a cache time of 60000 and a response at 1000, the stored expiry is 61000.
        // A call at 30000 is then served from the cache, and a call at 61000 goes to the server.
        if (System.currentTimeMillis() < expiretime) {
            String data = CacheHelper.getInstance().getDataByKey(key);
            // When the expiry is still in the future but no data is stored, neither a callback nor
            // a request follows.
            if (data != null) {
                Gson gson = new Gson();
                T t = gson.fromJson(data, (Class<T>) ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                responseListener.onSuccess(event_tag, t);

            }
        } else {
            Log.e("BaseRequestImpl", "getDataFromSvr url:" + requestUrl);
            GsonRequest<T> jsOR = new GsonRequest<T>(
                    requestUrl,
                    null,
                    (Class<T>)((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0],
                    new Response.Listener<T>() {
                        @Override
                        public void onResponse(T response) {
                            // The entry is stamped with the current time plus the cache duration,
                            // so it counts as fresh until then.
                            long expiretime = System.currentTimeMillis() + CacheHelper.getInstance().getCacheTime();
                            Gson gson = new Gson();
                            CacheHelper.getInstance().setCacheData(key, gson.toJson(response), ""+expiretime, "");

                            responseListener.onSuccess(event_tag,response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only failures that carried an HTTP response report their real status
                            // code.
                            if (error.networkResponse != null) {
                                responseListener.onException(error.networkResponse.statusCode, error.getMessage());
                            } else {
                                // Failures without a response, such as timeouts or no connection,
                                // are all reported with the code 401.
                                responseListener.onException(401, error.getMessage());
                            }
                        }
                    }
            ) {

                /**
                 * Passing some request headers
                 * */
                @Override
                public Map<String, String> getHeaders() {
                    // Sends the token from getToken on every GET. With the default empty token,
                    // the header reads just "Bearer ".
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "Bearer " + getToken());
                    headers.put("Content-Type", "application/json");
                    return headers;
                }
            };
            jsOR.setShouldCache(true);
            // The tag only marks the request in the queue, so requests can be cancelled by tag. It
            // is not the request address.
            jsOR.setTag(tag);

            VolleyHelper.getInstance().getRequestQueue().add(jsOR);
        }
    }

    /**
     * Default returns an empty string; subclasses build the URL from params and page, and that URL
     * is both the request address and the cache key source.
     */
    protected String getRequestUrl(Map<String, String> params, int page) {
        return "";
    }
    /**
     * Sends params as a form body and passes the parsed response straight to the listener, with no
     * cache read or write.
     */
    public void postDataToSvr(final String tag, final int event_tag, final Map<String, String> params, final int page) {

        String requestUrl = getRequestUrl(params, page);

        Log.e("BaseRequestImpl", "postDataToSvr url:" + requestUrl);

        GsonRequest<T> jsOR = new GsonRequest<T>(
                Request.Method.POST,
                requestUrl,
                null,
                (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0],
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        Log.d("BaseRequestImpl", "postDataToSvr data:" + response.toString());
                        responseListener.onSuccess(event_tag, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error.networkResponse != null) {
                            responseListener.onException(error.networkResponse.statusCode, error.getMessage());
                        } else {
                            responseListener.onException(401, error.getMessage());
                        }
                    }
                }
        ) {

            @Override
            public String getBodyContentType() {
                // Declares form encoding, in the charset that encodeParameters uses in getBody.
                return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() {
                byte[] body = null;
                Map<String, String> paramsmap;
                try {
                    paramsmap = getParams();
                } catch (AuthFailureError authFailureError) {
                    authFailureError.printStackTrace();
                    paramsmap = null;
                }
                // A null or empty parameter map yields a null body, so the POST goes out without
                // one.
                if (paramsmap != null && paramsmap.size() > 0) {
                    body = encodeParameters(paramsmap, getParamsEncoding());
                }

                if (body != null) {
                    // Logs the encoded form body, including every parameter value.
                    Log.e("logonrequest", new String(body));
                }
                return body;
            }

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + getToken());
                // Overrides any Content-Type set elsewhere with the form type above, so headers
                // and body agree.
                headers.put("Content-Type", getBodyContentType());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns the map captured at call time, so later changes to it by the caller
                // still show up if the body is built afterwards.
                return params;
            }
        };

        jsOR.setShouldCache(true);
        jsOR.setTag(tag);

        VolleyHelper.getInstance().getRequestQueue().add(jsOR);
    }

    protected String getToken() {
        return "";
    }
}
