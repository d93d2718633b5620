/*
 * Describes one day: good and bad descriptions, calendar fields held as strings, lunar date parts
 * as ints, five float scores, a background image URL and a nested WeatherEntity, all flattened
 * into a Parcel. The wire order is not the declaration order. The scores go career, contact,
 * health, love, money, and weather comes last as a nested Parcelable. writeToParcel and the Parcel
 * constructor must stay in step field by field.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LuckyDayItemEntity implements Parcelable {
    private String good_desc;
    private String bad_desc;
    private String c_year;
    private String c_month;
    private String c_day;
    private String solar_day;
    private int lunar_year;
    private int lunar_month;
    private int lunar_day;
    private int lunar_leap;
    private float love_score;
    private float career_score;
    private float money_score;
    private float contact_score;
    private float health_score;
    private String day_bkg_img_url;


    public void setDay_bkg_img_url(String day_bkg_img_url) {
        this.day_bkg_img_url = day_bkg_img_url;
    }

    public String getDay_bkg_img_url() {
        return this.day_bkg_img_url;
    }



    /**
     * Returns the stored weather object, which is null until setWeather is called or a Parcel
     * supplies one.
     */
    public WeatherEntity getWeather() {

        return this.weather;
    }

    public void setWeather(WeatherEntity weather) {
        this.weather = weather;
    }

    /**
     * Declared after its accessors, which has no effect on behaviour; on the wire it is the last
     * value written and read.
     */
    private WeatherEntity weather;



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


    public void setGood_desc(String good_desc) {
        this.good_desc = good_desc;
    }

    public String getGood_desc() {
        return this.good_desc;
    }

    /**
     * getbad_desc and setbad_desc are the only accessors for bad_desc, so callers must use this
     * exact lower-case spelling.
     */
    public String getbad_desc() {
        return this.bad_desc;
    }

    public void setbad_desc(String bad_desc) {
        this.bad_desc = bad_desc;
    }

    /**
     * This pair and getC_year/setC_year further down read and write the same c_year field, so
     * either pair gives the same result.
     */
    public String getc_year() {
        return this.c_year;
    }

    public void setc_year(String c_year) {
        this.c_year = c_year;
    }

    public void setC_month(String c_month) {
        this.c_month = c_month;
    }

    public String getC_month() {
        return this.c_month;
    }

    public String getSolar_day() {
        return this.solar_day;
    }

    public void setSolar_day(String solar_day) {
        this.solar_day = solar_day;
    }
    public void setC_day(String c_day) {
        this.c_day = c_day;
    }

    public String getC_day() {
        return this.c_day;
    }

    public void setC_year(String c_year) {
        this.c_year = c_year;
    }

    public String getC_year() {
        return this.c_year;
    }

    public void setLunar_year(int lunar_year) {
        this.lunar_year = lunar_year;
    }

    public int getLunar_year() {
        return this.lunar_year;
    }

    public void setLunar_month(int lunar_month) {
        this.lunar_month = lunar_month;
    }

    public int getLunar_month() {
        return this.lunar_month;
    }

    public void setLunar_day(int lunar_day) {
        this.lunar_day = lunar_day;
    }

    public int getLunar_day() {
        return this.lunar_day;
    }

    public void setLunar_leap(int lunar_leap) {
        this.lunar_leap = lunar_leap;
    }

    public int getLunar_leap() {
        return this.lunar_leap;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings come first, then the four lunar ints, then the scores, then the image URL and
        // weather. Any string may be null, because Parcel records a null marker and readString
        // gives null back.
        dest.writeString(this.good_desc);
        dest.writeString(this.bad_desc);
        dest.writeString(this.c_year);
        dest.writeString(this.c_month);
        dest.writeString(this.c_day);
        dest.writeString(this.solar_day);
        dest.writeInt(this.lunar_year);
        dest.writeInt(this.lunar_month);
        dest.writeInt(this.lunar_day);
        dest.writeInt(this.lunar_leap);
        // This score order is not the setter order; the Parcel constructor reads career, contact,
        // health, love, money to match it.
        dest.writeFloat(this.career_score);
        dest.writeFloat(this.contact_score);
        dest.writeFloat(this.health_score);
        dest.writeFloat(this.love_score);
        dest.writeFloat(this.money_score);
        dest.writeString(this.day_bkg_img_url);
        // writeParcelable writes the class name before the object's own fields, and writes a null
        // marker when weather is null, so a day without weather comes back with weather as null.
        dest.writeParcelable(this.weather, flags);
    }

    public LuckyDayItemEntity() {
    }

    /**
     * Reads in exactly the write order; one mismatch would make every later read return a value
     * meant for another field.
     */
    protected LuckyDayItemEntity(Parcel in) {
        this.good_desc = in.readString();
        this.bad_desc = in.readString();
        this.c_year = in.readString();
        this.c_month = in.readString();
        this.c_day = in.readString();
        this.solar_day = in.readString();
        this.lunar_year = in.readInt();
        this.lunar_month = in.readInt();
        this.lunar_day = in.readInt();
        this.lunar_leap = in.readInt();
        // The scores are read career, contact, health, love, money, mirroring the writer rather
        // than the field declarations.
        this.career_score = in.readFloat();
        this.contact_score = in.readFloat();
        this.health_score = in.readFloat();
        this.love_score = in.readFloat();
        this.money_score = in.readFloat();
        this.day_bkg_img_url = in.readString();
        // The WeatherEntity class loader lets Parcel resolve the class name that writeParcelable
        // recorded.
        this.weather = in.readParcelable(WeatherEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LuckyDayItemEntity> CREATOR = new Creator<LuckyDayItemEntity>() {
        @Override
        public LuckyDayItemEntity createFromParcel(Parcel source) {
            return new LuckyDayItemEntity(source);
        }

        @Override
        public LuckyDayItemEntity[] newArray(int size) {
            return new LuckyDayItemEntity[size];
        }
    };

}
