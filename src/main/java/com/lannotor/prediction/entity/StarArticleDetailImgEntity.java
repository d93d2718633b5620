/*
 * Holds a single string, urlmd5, with a getter and setter, parcels it on its own, and serves as
 * the image item type inside StarArticleDetailEntity.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StarArticleDetailImgEntity implements Parcelable {

    private String urlmd5;

    public String getUrlmd5() {
        return urlmd5;
    }

    public void setUrlmd5(String urlmd5) {
        this.urlmd5 = urlmd5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string is written, and the constructor reads exactly that one back. A null urlmd5
        // round-trips as null.
        dest.writeString(this.urlmd5);
    }

    public StarArticleDetailImgEntity() {
    }

    protected StarArticleDetailImgEntity(Parcel in) {
        this.urlmd5 = in.readString();
    }

    public static final Parcelable.Creator<StarArticleDetailImgEntity> CREATOR = new Parcelable.Creator<StarArticleDetailImgEntity>() {
        @Override
        public StarArticleDetailImgEntity createFromParcel(Parcel source) {
            return new StarArticleDetailImgEntity(source);
        }

        @Override
        public StarArticleDetailImgEntity[] newArray(int size) {
            return new StarArticleDetailImgEntity[size];
        }
    };
}
