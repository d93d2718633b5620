package com.zj.library.entity;

/**
 * Plain server answer: result is "ok" on success, reason says why not.
 */
public class SimpleResponseEntity {
    private String result;
    private String reason;

    public String getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }
}
