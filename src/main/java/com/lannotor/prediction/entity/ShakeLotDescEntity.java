/*
 * Holds the description of one drawn lot: an index, a class id, a title, detail text and an image
 * reference, flattened into a Parcel. The two ints go first, then title, detail and img, and the
 * Parcel constructor must read them in that same order. The detail accessors are spelled in lower
 * case, getdetail and setdetail, unlike the other accessors.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShakeLotDescEntity implements Parcelable {
    private int idx;
    private int class_id;
    private String title;
    private String detail;
    private String img;


    public void setdetail(String detail){
        this.detail = detail;
    }

    public String getdetail(){return this.detail;}

    public int getClass_id(){
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }


    public void setImg(String img){
        this.img = img;
    }
    public String getImg(){
        return this.img;
    }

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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints come before strings; moving a write here without moving the matching read would
        // shift every later field.
        dest.writeInt(this.idx);
        dest.writeInt(this.class_id);
        dest.writeString(this.title);
        dest.writeString(this.detail);
        dest.writeString(this.img);
    }

    public ShakeLotDescEntity() {
    }

    /**
     * Mirrors writeToParcel: idx, class_id, then title, detail and img, with null strings coming
     * back as null.
     */
    protected ShakeLotDescEntity(Parcel in) {
        this.idx = in.readInt();
        this.class_id = in.readInt();
        this.title = in.readString();
        this.detail = in.readString();
        this.img = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR; newArray only allocates an array and leaves
     * every slot null.
     */
    public static final Parcelable.Creator<ShakeLotDescEntity> CREATOR = new Creator<ShakeLotDescEntity>() {
        @Override
        public ShakeLotDescEntity createFromParcel(Parcel source) {
            return new ShakeLotDescEntity(source);
        }

        @Override
        public ShakeLotDescEntity[] newArray(int size) {
            return new ShakeLotDescEntity[size];
        }
    };


}
