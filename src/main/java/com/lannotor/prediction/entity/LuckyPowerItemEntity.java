package com.lannotor.prediction.entity;

/**
 * One fortune item: title and description.
 */
public class LuckyPowerItemEntity {
    private String title;
    private String desc;

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }
}
