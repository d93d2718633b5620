/*
 * Read-only holder of one prophecy work as four text fields; the picture is referenced through
 * img_md5 rather than stored as data.
 */
package com.lannotor.prediction.entity;

/**
 * One prophecy work: id, name, picture and introduction.
 */
public class PrePoetryItemEntity {
    private String id;
    private String name;
    private String img_md5;
    private String intr;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getImg_md5() {
        return this.img_md5;
    }

    public String getIntr() {
        return this.intr;
    }
}
