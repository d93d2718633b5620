/*
 * Wraps a list of FavEntity so the whole list can be passed as one parcelable value.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zj.library.entity.FavEntity;

import java.util.ArrayList;
import java.util.List;

public class FavListEntity implements Parcelable {

    /**
     * Initialised empty so the parcel constructor has a list for readList to fill; setData can
     * replace it.
     */
    private List<FavEntity> data = new ArrayList<>();

    public FavListEntity() {

    }

    public void setData(List<FavEntity> data) {
        this.data = data;
    }

    public List<FavEntity> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(data);
    }

    protected FavListEntity(Parcel in) {
            // The class loader lets the parcel rebuild the FavEntity items written by writeList.
            in.readList(data, FavEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<FavListEntity> CREATOR = new Parcelable.Creator<FavListEntity>() {
        @Override
        public FavListEntity createFromParcel(Parcel source) {
            return new FavListEntity(source);
        }

        @Override
        public FavListEntity[] newArray(int size) {
            return new FavListEntity[size];
        }
    };
}
