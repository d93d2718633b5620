/*
 * Wraps a single list of FocusImgBean items and makes it Parcelable. writeToParcel writes the list
 * with writeList, and the Parcel constructor creates a fresh empty list and fills it with readList
 * using FocusImgBean's class loader.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zj.library.entity.FocusImgBean;

import java.util.ArrayList;
import java.util.List;

public class StartLuckyNewsEntity implements Parcelable {
    /**
     * Starts empty, so getData returns a list even before setData is called. setData keeps the
     * caller's list reference rather than a copy.
     */
    private List<FocusImgBean> data = new ArrayList<FocusImgBean>();

    public void setData(List<FocusImgBean> data) {
        this.data = data;
    }

    public List<FocusImgBean> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.data);
    }

    public StartLuckyNewsEntity() {
    }

    protected StartLuckyNewsEntity(Parcel in) {
        this.data = new ArrayList<FocusImgBean>();
        in.readList(this.data, FocusImgBean.class.getClassLoader());
    }

    public static final Creator<StartLuckyNewsEntity> CREATOR = new Creator<StartLuckyNewsEntity>() {
        @Override
        public StartLuckyNewsEntity createFromParcel(Parcel source) {
            return new StartLuckyNewsEntity(source);
        }

        @Override
        public StartLuckyNewsEntity[] newArray(int size) {
            return new StartLuckyNewsEntity[size];
        }
    };
}
