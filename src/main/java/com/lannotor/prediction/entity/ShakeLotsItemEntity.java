/*
 * Describes one lot group: an id, a title, an album, summary text and a max count, flattened into
 * a Parcel. On the wire both ints go first, id then max_count, followed by title, album and
 * summary, which is not the declaration order. The Parcel constructor reads in the same order as
 * the writer.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShakeLotsItemEntity implements Parcelable {
    private int id;
    private String title;
    private String album;
    /**
     * summary has no accessor under its own name; getDesc and setDesc read and write it.
     */
    private String summary;
    private int max_count;


    public int getMax_count(){
        return max_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public void setDesc(String summary){
        this.summary = summary;
    }

    public String getDesc(){
        return  this.summary;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The album accessors are lower-case, getalbum and setalbum, so callers must use that exact
     * spelling.
     */
    public String getalbum() {
        return this.album;
    }

    public void setalbum(String album) {
        this.album = album;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // max_count is declared last but written second, and the constructor reads it second as
        // well.
        dest.writeInt(this.max_count);
        dest.writeString(this.title);
        dest.writeString(this.album);
        dest.writeString(this.summary);
    }

    public ShakeLotsItemEntity() {
    }

    /**
     * Reads id, max_count, title, album and summary in that order; changing one side alone would
     * misassign every later field.
     */
    protected ShakeLotsItemEntity(Parcel in) {
        this.id = in.readInt();
        this.max_count = in.readInt();
        this.title = in.readString();
        this.album = in.readString();
        this.summary = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShakeLotsItemEntity> CREATOR = new Creator<ShakeLotsItemEntity>() {
        @Override
        public ShakeLotsItemEntity createFromParcel(Parcel source) {
            return new ShakeLotsItemEntity(source);
        }

        @Override
        public ShakeLotsItemEntity[] newArray(int size) {
            return new ShakeLotsItemEntity[size];
        }
    };


}
