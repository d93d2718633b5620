/*
 * Carries a count, a list of FocusImgBean items and five float scores, and flattens them into a
 * Parcel. The list is declared second but travels last on the wire, after the int and the floats,
 * and the Parcel constructor reads in that same order. The setter and getter hand the list
 * reference over directly, so a caller that changes the returned list changes this object too.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zj.library.entity.FocusImgBean;

import java.util.ArrayList;
import java.util.List;

public class HomeDataEntity implements Parcelable {
    private int count;
    /**
     * Starts as an empty ArrayList so the Parcel constructor has a list to fill; setFocusimgs
     * replaces this instance rather than copying into it.
     */
    private List<FocusImgBean> focusimgs = new ArrayList<FocusImgBean>();
    private float love_score;
    private float career_score;
    private float money_score;
    private float contact_score;
    private float health_score;



    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public void setFocusimgs(List<FocusImgBean> focusimgs) {
        this.focusimgs = focusimgs;
    }

    public List<FocusImgBean> getFocusimgs() {
        return this.focusimgs;
    }

    public void setLoveScore(float love) {
        this.love_score = love;
    }

    public float getLoveScore() {
        return this.love_score;
    }

    public void setCareerScore(float career) {
        this.career_score = career;
    }

    public float getCareerScore() {
        return this.career_score;
    }

    public void setMoneyScore(float money) {
        this.money_score = money;
    }

    public float getMoneyScore() {
        return this.money_score;
    }

    public void setContactScore(float contact) {
        this.contact_score = contact;
    }

    public float getContactScore() {
        return this.contact_score;
    }

    public void setHealthScore(float health) {
        this.health_score = health;
    }

    public float getHealthScore() {
        return this.health_score;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is count, love, career, money, contact, health, then the list; any change
        // here must be mirrored in the Parcel constructor.
        dest.writeInt(this.count);
        dest.writeFloat(this.love_score);
        dest.writeFloat(this.career_score);
        dest.writeFloat(this.money_score);
        dest.writeFloat(this.contact_score);
        dest.writeFloat(this.health_score);
        // writeList stores the size and then each element, so every FocusImgBean must be a type
        // that Parcel.writeList can write.
        dest.writeList(this.focusimgs);
    }

    public HomeDataEntity() {
    }

    protected HomeDataEntity(Parcel in) {
        // Reads strictly in write order: the int first, then the five floats in the same score
        // order as the writer.
        this.count = in.readInt();
        this.love_score = in.readFloat();
        this.career_score = in.readFloat();
        this.money_score = in.readFloat();
        this.contact_score = in.readFloat();
        this.health_score = in.readFloat();
        // The field initializer has already run, so readList appends into a fresh empty list; the
        // FocusImgBean class loader lets Parcel build those elements.
        in.readList(this.focusimgs, FocusImgBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HomeDataEntity> CREATOR = new Creator<HomeDataEntity>() {
        @Override
        public HomeDataEntity createFromParcel(Parcel source) {
            return new HomeDataEntity(source);
        }

        @Override
        public HomeDataEntity[] newArray(int size) {
            return new HomeDataEntity[size];
        }
    };

}
