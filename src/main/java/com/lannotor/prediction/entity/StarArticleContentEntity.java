/*
 * Holds three strings, star_list, title and content, with getters and setters, and parcels them in
 * that order; the Parcel constructor reads them back in the same order. It is the element type of
 * the content lists in StarArticleDetailEntity and StarPairDescEntity.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StarArticleContentEntity implements Parcelable {

    private String star_list;
    private String title;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStar_list(String star_list) {
        this.star_list = star_list;
    }

    public String getStar_list() {
        return star_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written in declaration order. Null values are allowed and come back as
        // null, so an unset title stays unset after a round trip.
        dest.writeString(this.star_list);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public StarArticleContentEntity() {
    }

    /**
     * Must read exactly three strings in the order writeToParcel writes them; swapping two reads
     * would swap those fields' values.
     */
    protected StarArticleContentEntity(Parcel in) {
        this.star_list = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Creator<StarArticleContentEntity> CREATOR = new Creator<StarArticleContentEntity>() {
        @Override
        public StarArticleContentEntity createFromParcel(Parcel source) {
            return new StarArticleContentEntity(source);
        }

        @Override
        public StarArticleContentEntity[] newArray(int size) {
            return new StarArticleContentEntity[size];
        }
    };
}
