/*
 * Pairs a caption with a list of ImageTitleEntity items; the list stays null unless filled from
 * outside.
 */
package com.lannotor.prediction.entity;

import java.util.List;

/**
 * A caption and its titled images.
 */
public class NineImageTitleEntity {
    private String title;
    private List<ImageTitleEntity> data;

    public String getTitle() {
        return this.title;
    }

    public List<ImageTitleEntity> getData() {
        return this.data;
    }
}
