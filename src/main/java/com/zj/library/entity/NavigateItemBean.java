package com.zj.library.entity;

/**
 * One entry of a navigation grid: an icon, its caption and the JSON text that says where it leads.
 */
public class NavigateItemBean {
    public int imgId;
    public String title;
    public String data;

    public NavigateItemBean(int imgId, String title, String data) {
        this.imgId = imgId;
        this.title = title;
        this.data = data;
    }
}
