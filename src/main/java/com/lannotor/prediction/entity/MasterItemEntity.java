/*
 * Read-only holder of one master's record, its four text fields exposed only through getters and
 * never set by this class.
 */
package com.lannotor.prediction.entity;

/**
 * One master: id, name, introduction and picture.
 */
public class MasterItemEntity {
    private String author_id;
    private String author_name;
    private String intr;
    private String img;

    public String getAuthor_id() {
        return this.author_id;
    }

    public String getAuthor_name() {
        return this.author_name;
    }

    public String getIntr() {
        return this.intr;
    }

    public String getImg() {
        return this.img;
    }
}
