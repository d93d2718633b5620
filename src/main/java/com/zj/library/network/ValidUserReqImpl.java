/*
 * Sends two form-encoded POST requests through the shared Volley queue: one registers a user, the
 * other validates a user. A subclass supplies each URL and each set of form fields by overriding
 * the protected hooks. Both requests parse the reply into T by reflection and report to one
 * listener with event tag 0. Unlike BaseRequestImpl, neither sends an Authorization header or
 * touches the cache.
 */
package com.zj.library.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.zj.library.listener.BaseMultiLoadedListener;
import com.zj.library.utils.VolleyHelper;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

public class ValidUserReqImpl<T> {
    /**
     * Shared by both flows, so a listener cannot tell a registration reply from a validation reply
     * by its event tag.
     */
    private BaseMultiLoadedListener<T>  responseListener = null;

    public ValidUserReqImpl(BaseMultiLoadedListener<T>   listener) {
        responseListener = listener;
    }

    /**
     * Form fields for ValidUser; the default empty map makes getBody return null.
     */
    protected Map<String, String> getUserInfo() {
        return new HashMap<String, String>();
    }

    /**
     * Form fields for RegisterUser; the default empty map makes getBody return null.
     */
    protected Map<String, String> getRegistrInfo() {
        return new HashMap<String, String>();
    }

    /**
     * Posts the registration fields to getRequestRegisterUrl and returns at once, leaving the
     * result to the listener callbacks. The reflective lookup of T needs a subclass that fixes T
     * directly, as in BaseRequestImpl.
     */
    public void RegisterUser() {

        String requestUrl = getRequestRegisterUrl();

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
                        // The event tag is always 0 here, so BasePresenterImpl.onSuccess would
                        // only hide its loading indicator.
                        responseListener.onSuccess(0, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error.networkResponse != null) {
                            responseListener.onException(error.networkResponse.statusCode, error.getMessage());
                        } else {
                            // Any failure without an HTTP response is reported as 401, just like a
                            // real 401 reply.
                            responseListener.onException(401, error.getMessage());
                        }
                    }
                }
        ) {

            @Override
            public String getBodyContentType() {
                // Form encoding in the charset also passed to encodeParameters in getBody.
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
                // An empty field map leaves the body null, so the request is sent with no body.
                if (paramsmap != null && paramsmap.size() > 0) {
                    body = encodeParameters(paramsmap, getParamsEncoding());
                }

                // registration data may hold credentials, so only its size is logged
                Log.e("Registerrequest", "body length:" + (body == null ? 0 : body.length));
                return body;
            }

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                // Only the content type is set, matching getBodyContentType; no token is sent.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", getBodyContentType());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The hook is called each time Volley builds the body, not once when the request
                // is created.
                return getRegistrInfo();
            }
        };

        jsOR.setShouldCache(true);
        // A fixed tag puts every registration request in one group, so all of them can be
        // cancelled together.
        jsOR.setTag("RegisterUserReqImpl");

        VolleyHelper.getInstance().getRequestQueue().add(jsOR);

    }

    /**
     * Default empty address; a subclass must supply the registration endpoint.
     */
    protected String getRequestRegisterUrl() {
        return "";
    }

    /**
     * Same flow as RegisterUser, but it posts getUserInfo fields to getRequestUrl and tags the
     * request separately.
     */
    public void ValidUser() {

        String requestUrl = getRequestUrl();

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
                        // Same fixed event tag 0 as registration, passed on unchanged.
                        responseListener.onSuccess(0, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error.networkResponse != null) {
                            responseListener.onException(error.networkResponse.statusCode, error.getMessage());
                        } else {
                            // As in registration, the code 401 stands in for every failure that
                            // has no response.
                            responseListener.onException(401, error.getMessage());
                        }
                    }
                }
        ) {

            @Override
            public String getBodyContentType() {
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
                if (paramsmap != null && paramsmap.size() > 0) {
                    body = encodeParameters(paramsmap, getParamsEncoding());
                }

                // login data may hold credentials, so only its size is logged
                Log.e("logonrequest", "body length:" + (body == null ? 0 : body.length));
                return body;
            }

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // No Authorization header; the request relies only on the form fields.
                headers.put("Content-Type", getBodyContentType());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Fields are read from the subclass hook when the body is built.
                return getUserInfo();
            }
        };

        jsOR.setShouldCache(true);
        // A distinct tag lets validation requests be cancelled without affecting registration
        // ones.
        jsOR.setTag("ValidUserReqImpl");

        VolleyHelper.getInstance().getRequestQueue().add(jsOR);
    }

    /**
     * Default empty address; a subclass must supply the validation endpoint.
     */
    protected String getRequestUrl() {
        return "";
    }
}
