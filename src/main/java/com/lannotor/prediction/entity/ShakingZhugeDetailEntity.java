/*
 * Holds one detail entry (an index plus subTitle, title, peotry and content strings) and flattens
 * it into a Parcel in declaration order. writeToParcel and the Parcel constructor both use the
 * order idx, subTitle, title, peotry, content. A new field must be added at the same position on
 * both sides.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShakingZhugeDetailEntity implements Parcelable {
    private int idx;
    private String subTitle;
    private String title;
    private String peotry;
    private String content;

    public void setSubTitle(String subTitle){
        this.subTitle = subTitle;
    }

    public String getSubTitle(){return this.subTitle;}

    public void setPeotry(String peotry){
        this.peotry = peotry;
    }

    public String getPeotry(){return this.peotry;}

    public int getIdx() {
        return this.idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }


    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // subTitle is written before title, so the reader must take subTitle first too; both are
        // Strings, so a swap would not fail but would exchange their values.
        dest.writeInt(this.idx);
        dest.writeString(this.subTitle);
        dest.writeString(this.title);
        dest.writeString(this.peotry);
        dest.writeString(this.content);
    }

    public ShakingZhugeDetailEntity() {
    }

    /**
     * Reads the int and then the four strings in write order, with null strings coming back as
     * null.
     */
    protected ShakingZhugeDetailEntity(Parcel in) {
        this.idx = in.readInt();
        this.subTitle = in.readString();
        this.title = in.readString();
        this.peotry = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to unmarshal instances; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ShakingZhugeDetailEntity> CREATOR = new Creator<ShakingZhugeDetailEntity>() {
        @Override
        public ShakingZhugeDetailEntity createFromParcel(Parcel source) {
            return new ShakingZhugeDetailEntity(source);
        }

        @Override
        public ShakingZhugeDetailEntity[] newArray(int size) {
            return new ShakingZhugeDetailEntity[size];
        }
    };


}
