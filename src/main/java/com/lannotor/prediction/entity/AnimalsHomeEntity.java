/*
 * Holds a count and a list of FocusImgBean items and makes both parcelable, writing the count
 * first and then the list.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zj.library.entity.FocusImgBean;

import java.util.ArrayList;
import java.util.List;

public class AnimalsHomeEntity implements Parcelable {

    private int count;
    /**
     * Starts as an empty list so the parcel constructor can readList into it.
     */
    private List<FocusImgBean> focusimgs = new ArrayList<>();

    public AnimalsHomeEntity() {

    }

    /**
     * Must read the int before the list, matching writeToParcel; the class loader lets the parcel
     * rebuild the FocusImgBean items.
     */
    protected AnimalsHomeEntity(Parcel in) {
        count = in.readInt();
        in.readList(focusimgs, FocusImgBean.class.getClassLoader());
    }

    public static final Creator<AnimalsHomeEntity> CREATOR = new Creator<AnimalsHomeEntity>() {
        @Override
        public AnimalsHomeEntity createFromParcel(Parcel in) {
            return new AnimalsHomeEntity(in);
        }

        @Override
        public AnimalsHomeEntity[] newArray(int size) {
            return new AnimalsHomeEntity[size];
        }
    };

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setFocusimgs(List<FocusImgBean> focusimgs) {
        this.focusimgs = focusimgs;
    }

    public List<FocusImgBean> getFocusimgs() {
        return focusimgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(count);
        parcel.writeList(focusimgs);
    }
}
