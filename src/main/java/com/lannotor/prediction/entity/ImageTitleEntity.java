package com.lannotor.prediction.entity;

/**
 * A titled image; img_data holds the image as Base64.
 */
public class ImageTitleEntity {
    private String title;
    private String img_data;

    public String getTitle() {
        return this.title;
    }

    public String getImg_data() {
        return this.img_data;
    }
}
