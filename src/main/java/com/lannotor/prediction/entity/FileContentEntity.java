/*
 * Carries one file's text content as a parcelable value with a single string field.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FileContentEntity implements Parcelable{


    /**
     * 文件内容
     */
    private String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null content is allowed: writeString records null and readString returns it.
        parcel.writeString(this.content);
    }

    public FileContentEntity() {
    }

    protected FileContentEntity(Parcel in) {
        this.content = in.readString();
    }

    /**
     * Parcel looks up this CREATOR to rebuild the entity, calling the protected constructor.
     */
    public static final Parcelable.Creator<FileContentEntity> CREATOR = new Parcelable.Creator<FileContentEntity>() {
        @Override
        public FileContentEntity createFromParcel(Parcel source) {
            return new FileContentEntity(source);
        }

        @Override
        public FileContentEntity[] newArray(int size) {
            return new FileContentEntity[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
