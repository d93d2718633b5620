/*
 * Holds a pairing record: an id, two star numbers, two int indexes, a pair_index string and a list
 * of StarArticleContentEntity text blocks, all reachable through getters and setters. It
 * implements Parcelable, but the write method and the Parcel constructor touch no fields. An
 * instance rebuilt from a parcel therefore has every int at 0, pair_index null, and the empty
 * content list from its initializer.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StarPairDescEntity implements Parcelable {

    private int pair_id;
    private int boy_star;
    private int girl_star;
    private int love_index;
    private int long_index;
    private String pair_index;
    /**
     * content starts as an empty list rather than null. setContent stores the caller's list
     * reference as it is, without copying.
     */
    private List<StarArticleContentEntity> content = new ArrayList<StarArticleContentEntity>();

    public List<StarArticleContentEntity> getContent() {
        return content;
    }

    public void setContent(List<StarArticleContentEntity> content) {
        this.content = content;
    }

    public int getPair_id() {
        return pair_id;
    }

    public void setPair_id(int pair_id) {
        this.pair_id = pair_id;
    }

    public int getGirl_star() {
        return girl_star;
    }

    public void setGirl_star(int girl_star) {
        this.girl_star = girl_star;
    }

    public int getBoy_star() {
        return boy_star;
    }

    public void setBoy_star(int boy_star) {
        this.boy_star = boy_star;
    }

    public int getLove_index() {
        return love_index;
    }

    public void setLove_index(int love_index) {
        this.love_index = love_index;
    }

    public int getLong_index() {
        return long_index;
    }

    public void setLong_index(int long_index) {
        this.long_index = long_index;
    }

    public String getPair_index() {
        return pair_index;
    }

    public void setPair_index(String pair_index) {
        this.pair_index = pair_index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // No fields are written to the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public StarPairDescEntity() {
    }

    /**
     * Reads nothing, which matches writeToParcel, so the field initializers alone decide the
     * rebuilt object's state.
     */
    protected StarPairDescEntity(Parcel in) {
    }

    public static final Creator<StarPairDescEntity> CREATOR = new Creator<StarPairDescEntity>() {
        @Override
        public StarPairDescEntity createFromParcel(Parcel source) {
            return new StarPairDescEntity(source);
        }

        @Override
        public StarPairDescEntity[] newArray(int size) {
            return new StarPairDescEntity[size];
        }
    };
}
