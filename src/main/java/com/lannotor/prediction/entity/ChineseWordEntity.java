/*
 * Holds one Chinese word with its id and an img_data string, parcelled as id, word, then img_data.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChineseWordEntity implements Parcelable {

    private int id;
    private String chineseWord;
    private String img_data;

    public void setChineseWord(String chineseWord) {
        this.chineseWord = chineseWord;
    }

    public String getChineseWord() {
        return chineseWord;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_data(String img_data) {
        this.img_data = img_data;
    }

    public String getImg_data() {
        return img_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The protected constructor reads the same three values in this order, so both sides must
        // change together.
        parcel.writeInt(id);
        parcel.writeString(chineseWord);
        parcel.writeString(img_data);
    }

    public ChineseWordEntity() {
    }

    /**
     * Rebuilds the entity from a parcel written by writeToParcel; reading out of order would put
     * values into the wrong fields.
     */
    protected ChineseWordEntity(Parcel in) {
        id = in.readInt();
        chineseWord = in.readString();
        img_data = in.readString();
    }

    /**
     * Parcel uses this CREATOR to rebuild single entities and typed arrays.
     */
    public static final Parcelable.Creator<ChineseWordEntity> CREATOR = new Parcelable.Creator<ChineseWordEntity>() {
        @Override
        public ChineseWordEntity createFromParcel(Parcel source) {
            return new ChineseWordEntity(source);
        }

        @Override
        public ChineseWordEntity[] newArray(int size) {
            return new ChineseWordEntity[size];
        }
    };

}
