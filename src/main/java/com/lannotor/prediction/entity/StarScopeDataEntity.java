/*
 * Pairs an int count with a list of FocusImgBean items and parcels both, count first. The Parcel
 * constructor reads the count, then creates an empty list and fills it with readList using
 * FocusImgBean's class loader, mirroring the write order.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zj.library.entity.FocusImgBean;

import java.util.ArrayList;
import java.util.List;

public class StarScopeDataEntity implements Parcelable {

    /**
     * count is stored as it is given and is not computed from focusimgs, so the two can disagree.
     */
    private int count;
    private List<FocusImgBean> focusimgs = new ArrayList<FocusImgBean>();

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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeList(this.focusimgs);
    }

    public StarScopeDataEntity() {
    }

    /**
     * The int must be read before the list, as it was written; readList adds into the new empty
     * list rather than replacing it.
     */
    protected StarScopeDataEntity(Parcel in) {
        this.count = in.readInt();
        this.focusimgs = new ArrayList<FocusImgBean>();
        in.readList(this.focusimgs, FocusImgBean.class.getClassLoader());
    }

    public static final Creator<StarScopeDataEntity> CREATOR = new Creator<StarScopeDataEntity>() {
        @Override
        public StarScopeDataEntity createFromParcel(Parcel source) {
            return new StarScopeDataEntity(source);
        }

        @Override
        public StarScopeDataEntity[] newArray(int size) {
            return new StarScopeDataEntity[size];
        }
    };
}
