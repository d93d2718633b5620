/*
 * Read-only holder of one search result, its three text fields exposed only through getters.
 */
package com.lannotor.prediction.entity;

/**
 * One dream: id, title and its reading.
 */
public class DreamSearchResultEntity {
    private String id;
    private String title;
    private String desc;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }
}
