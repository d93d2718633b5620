/*
 * Carries one banner or article entry between screens as a Parcelable with getters only, so its
 * eight text fields are filled from outside or from a Parcel. writeToParcel and the protected
 * constructor copy the fields in one fixed order. CREATOR is what Android uses to rebuild
 * instances from that order. ZJAutoScrollViewPager reads the title and img of each entry for its
 * pages.
 */
package com.zj.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner or article item: img is the picture shown, action/fragmentname/data say what a click
 * opens. id holds a number as text.
 */
public class FocusImgBean implements Parcelable {
    private String id;
    private String title;
    private String summary;
    private String path;
    private String img;
    private String action;
    private String fragmentname;
    private String data;

    public String getId() {
        return id;
    }

    /**
     * Shown by ZJAutoScrollViewPager over the bottom of its page; a null or empty title hides that
     * bar.
     */
    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPath() {
        return path;
    }

    /**
     * Handed to ImageLoader by ZJAutoScrollViewPager as the address of the page picture.
     */
    public String getImg() {
        return img;
    }

    public String getAction() {
        return action;
    }

    public String getFragmentname() {
        return fragmentname;
    }

    public String getData() {
        return data;
    }

    public FocusImgBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, title, summary, path, img, action,
     * fragmentname, data.
     */
    protected FocusImgBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.path = in.readString();
        this.img = in.readString();
        this.action = in.readString();
        this.fragmentname = in.readString();
        this.data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.path);
        dest.writeString(this.img);
        dest.writeString(this.action);
        dest.writeString(this.fragmentname);
        dest.writeString(this.data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: lets Android rebuild a FocusImgBean from a Parcel and create typed
     * arrays.
     */
    public static final Parcelable.Creator<FocusImgBean> CREATOR = new Creator<FocusImgBean>() {
        @Override
        public FocusImgBean createFromParcel(Parcel source) {
            return new FocusImgBean(source);
        }

        @Override
        public FocusImgBean[] newArray(int size) {
            return new FocusImgBean[size];
        }
    };
}
