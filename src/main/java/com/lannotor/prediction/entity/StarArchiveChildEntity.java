package com.lannotor.prediction.entity;

import java.io.Serializable;

/**
 * One section of an archive: title, text and the url of its full text.
 */
public class StarArchiveChildEntity implements Serializable {
    private String title;
    private String desc_text;
    private String url;

    public String getTitle() {
        return this.title;
    }

    public String getDesc_text() {
        return this.desc_text;
    }

    public String getUrl() {
        return this.url;
    }
}
