package com.zj.library.listener;

/**
 * Callbacks of a request: data with the event tag it was asked with, or a failure.
 */
public interface BaseMultiLoadedListener<T> {

    void onSuccess(int event_tag, T data);

    void onError(String msg);

    void onException(int code, String msg);
}
