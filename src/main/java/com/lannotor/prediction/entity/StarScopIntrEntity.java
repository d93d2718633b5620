/*
 * Holds four strings, intr_content, title, img and date_sec, with getters and setters, and parcels
 * them. writeToParcel writes them in that order, and the Parcel constructor reads them back in the
 * same order; keeping those two orders identical is the only rule that ties the methods together.
 * CREATOR hands the parcel to that constructor.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StarScopIntrEntity implements Parcelable {
    private String intr_content;
    private String title;
    private String img;
    private String date_sec;

    public String getIntr_content() {
        return intr_content;
    }

    public void setIntr_content(String intr_content) {
        this.intr_content = intr_content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDate_sec() {
        return date_sec;
    }

    public void setDate_sec(String date_sec) {
        this.date_sec = date_sec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.intr_content);
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.date_sec);
    }

    public StarScopIntrEntity() {
    }

    /**
     * The order must match writeToParcel exactly. Reading img before title, for example, would put
     * the title text into img and the image string into title.
     */
    protected StarScopIntrEntity(Parcel in) {
        this.intr_content = in.readString();
        this.title = in.readString();
        this.img = in.readString();
        this.date_sec = in.readString();
    }

    public static final Creator<StarScopIntrEntity> CREATOR = new Creator<StarScopIntrEntity>() {
        @Override
        public StarScopIntrEntity createFromParcel(Parcel source) {
            return new StarScopIntrEntity(source);
        }

        @Override
        public StarScopIntrEntity[] newArray(int size) {
            return new StarScopIntrEntity[size];
        }
    };
}
