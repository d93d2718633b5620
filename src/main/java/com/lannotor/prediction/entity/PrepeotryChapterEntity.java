package com.lannotor.prediction.entity;

import java.io.Serializable;

/**
 * One chapter of a prophecy work: title, text and picture keys.
 */
public class PrepeotryChapterEntity implements Serializable {
    private String title;
    private String urlmd5;
    private String imgmd5;

    public String getTitle() {
        return this.title;
    }

    public String getUrlmd5() {
        return this.urlmd5;
    }

    public String getImgmd5() {
        return this.imgmd5;
    }
}
