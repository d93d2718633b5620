/*
 * Carries one birthday fortune result: six description texts, four c_ texts, the lunar year,
 * month, day and leap values, a solar day string, and two FiveElementEntity objects. Plain setters
 * and getters fill and read it, and Parcelable support writes all seventeen fields to a parcel and
 * reads them back in the protected constructor. The two sides share one fixed field order, so any
 * new field needs matching lines in both.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BirthdayFortuneEntity implements Parcelable {

    private String year_desc;
    private String month_desc;
    private String day_desc;
    private String time_desc;
    private String time_desc2;
    private String bone_desc;
    private String c_year;
    private String c_month;
    private String c_day;
    private String c_time;
    /**
     * Lunar date parts are ints and parcel with writeInt, so an unset value arrives as 0, not
     * null.
     */
    private int lunar_year;
    private int lunar_month;
    private int lunar_day;
    private int lunar_leap;
    private String solar_day;
    /**
     * Nested entities; either may be null, since writeParcelable writes a null marker and
     * readParcelable returns null for it.
     */
    private FiveElementEntity five_ele;
    private FiveElementEntity name_five_ele;

    public void setSolar_day(String solar_day) {
        this.solar_day = solar_day;
    }

    public String getSolar_day() {
        return solar_day;
    }

    public void setFive_ele(FiveElementEntity five_ele) {
        this.five_ele = five_ele;
    }

    public FiveElementEntity getFive_ele() {
        return five_ele;
    }

    public void setName_five_ele(FiveElementEntity name_five_ele) {
        this.name_five_ele = name_five_ele;
    }

    public FiveElementEntity getName_five_ele() {
        return name_five_ele;
    }

    public int getLunar_day() {
        return lunar_day;
    }

    public void setLunar_day(int lunar_day) {
        this.lunar_day = lunar_day;
    }

    public void setLunar_leap(int lunar_leap) {
        this.lunar_leap = lunar_leap;
    }

    public int getLunar_leap() {
        return lunar_leap;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getC_time() {
        return c_time;
    }

    public void setLunar_year(int lunar_year) {
        this.lunar_year = lunar_year;
    }

    public int getLunar_year() {
        return lunar_year;
    }

    public void setLunar_month(int lunar_month) {
        this.lunar_month = lunar_month;
    }

    public int getLunar_month() {
        return lunar_month;
    }

    public void setC_month(String c_month) {
        this.c_month = c_month;
    }

    public String getC_month() {
        return c_month;
    }

    public void setC_day(String c_day) {
        this.c_day = c_day;
    }

    public String getC_day() {
        return c_day;
    }

    public void settime_desc2(String time_desc2) {
        this.time_desc2 = time_desc2;
    }

    public String getTime_desc2() {
        return time_desc2;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public String getTime_desc() {
        return time_desc;
    }

    public void setBone_desc(String bone_desc) {
        this.bone_desc = bone_desc;
    }

    public String getBone_desc() {
        return bone_desc;
    }

    public void setC_year(String c_year) {
        this.c_year = c_year;
    }

    public String getC_year() {
        return c_year;
    }

    public void setYear_desc(String year_desc) {
        this.year_desc = year_desc;
    }

    public String getYear_desc() {
        return year_desc;
    }

    public String getMonth_desc() {
        return month_desc;
    }

    public void setMonth_desc(String month_desc) {
        this.month_desc = month_desc;
    }

    public void setDay_desc(String day_desc) {
        this.day_desc = day_desc;
    }

    public String getDay_desc() {
        return day_desc;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings first, in field declaration order, then the four ints, then solar_day and the
        // two nested entities; the constructor must read in exactly this sequence, since a Parcel
        // holds no field names.
        parcel.writeString(this.year_desc);
        parcel.writeString(this.month_desc);
        parcel.writeString(this.day_desc);
        parcel.writeString(this.time_desc);
        parcel.writeString(this.time_desc2);
        parcel.writeString(this.bone_desc);
        parcel.writeString(this.c_year);
        parcel.writeString(this.c_month);
        parcel.writeString(this.c_day);
        parcel.writeString(this.c_time);
        parcel.writeInt(this.lunar_year);
        parcel.writeInt(this.lunar_month);
        parcel.writeInt(this.lunar_day);
        parcel.writeInt(this.lunar_leap);
        parcel.writeString(this.solar_day);
        // The flags argument is passed on so the nested writes use the same write context as this
        // one.
        parcel.writeParcelable(this.five_ele, i);
        parcel.writeParcelable(this.name_five_ele, i);
    }

    public BirthdayFortuneEntity() {
    }

    /**
     * Mirrors writeToParcel step by step; e.g. reading lunar_month before lunar_year would swap
     * their values, and reading a string where an int was written shifts every later field.
     */
    protected BirthdayFortuneEntity(Parcel in) {
        this.year_desc = in.readString();
        this.month_desc = in.readString();
        this.day_desc = in.readString();
        this.time_desc = in.readString();
        this.time_desc2 = in.readString();
        this.bone_desc = in.readString();
        this.c_year = in.readString();
        this.c_month = in.readString();
        this.c_day = in.readString();
        this.c_time = in.readString();
        this.lunar_year = in.readInt();
        this.lunar_month = in.readInt();
        this.lunar_day = in.readInt();
        this.lunar_leap = in.readInt();
        this.solar_day = in.readString();
        // FiveElementEntity's class loader is given so readParcelable can find that class's
        // CREATOR.
        this.five_ele = in.readParcelable(FiveElementEntity.class.getClassLoader());
        this.name_five_ele = in.readParcelable(FiveElementEntity.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Parcel looks up to rebuild this type, both singly and as arrays.
     */
    public static final Parcelable.Creator<BirthdayFortuneEntity> CREATOR = new Parcelable.Creator<BirthdayFortuneEntity>() {
        @Override
        public BirthdayFortuneEntity createFromParcel(Parcel source) {
            return new BirthdayFortuneEntity(source);
        }

        @Override
        public BirthdayFortuneEntity[] newArray(int size) {
            return new BirthdayFortuneEntity[size];
        }
    };
}
