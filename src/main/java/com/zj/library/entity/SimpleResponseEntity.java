package com.zj.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain server answer: result is "ok" on success, reason says why not.
 */
public class SimpleResponseEntity implements Parcelable {
    private String result;
    private String reason;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public SimpleResponseEntity() {
    }

    protected SimpleResponseEntity(Parcel in) {
        this.result = in.readString();
        this.reason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result);
        dest.writeString(this.reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SimpleResponseEntity> CREATOR = new Creator<SimpleResponseEntity>() {
        @Override
        public SimpleResponseEntity createFromParcel(Parcel source) {
            return new SimpleResponseEntity(source);
        }

        @Override
        public SimpleResponseEntity[] newArray(int size) {
            return new SimpleResponseEntity[size];
        }
    };
}
