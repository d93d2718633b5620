/*
 * Carries one favourite between screens as a Parcelable. writeToParcel and the protected
 * constructor move the five text fields in one fixed order: uri, caption, data, img, favtime.
 * CREATOR is what Android calls to rebuild instances from that parcel. The other members are plain
 * getters and setters over the same fields.
 */
package com.zj.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One favourite: uri is the MD5 of data, data the JSON text that reopens it, favtime when it was
 * added (yyyy-MM-dd HH:mm:ss).
 */
public class FavEntity implements Parcelable {
    private String uri;
    private String caption;
    private String data;
    private String img;
    private String favtime;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFavtime() {
        return favtime;
    }

    public void setFavtime(String favtime) {
        this.favtime = favtime;
    }

    public FavEntity() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; adding or reordering a field
     * must change both, or values land in the wrong fields.
     */
    protected FavEntity(Parcel in) {
        this.uri = in.readString();
        this.caption = in.readString();
        this.data = in.readString();
        this.img = in.readString();
        this.favtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uri);
        dest.writeString(this.caption);
        dest.writeString(this.data);
        dest.writeString(this.img);
        dest.writeString(this.favtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: lets Android rebuild a FavEntity from a Parcel and create typed
     * arrays.
     */
    public static final Parcelable.Creator<FavEntity> CREATOR = new Creator<FavEntity>() {
        @Override
        public FavEntity createFromParcel(Parcel source) {
            return new FavEntity(source);
        }

        @Override
        public FavEntity[] newArray(int size) {
            return new FavEntity[size];
        }
    };
}
