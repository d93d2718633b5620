/*
 * Holds a title, an image-data string, a string field named for each of the twelve zodiac signs,
 * and a publish time, with a getter and setter for each. Parceling covers the title alone:
 * writeToParcel writes that one string and the Parcel constructor reads only that string. A
 * rebuilt copy keeps its title while every other field is null.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StarScopeDetailEntity implements Parcelable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String md5;
    /**
     * The twelve sign fields are independent strings with no check or default. None of them is
     * parceled, so their values do not survive crossing a parcel.
     */
    private String Aquarius;
    private String Pisces;
    private String Aries;
    private String Taurus;
    private String Gemini;
    private String Cancer;
    private String Leo;
    private String Virgo;
    private String Libra;
    private String Scorpio;
    private String Sagittarius;
    private String Capricorn;
    /**
     * publish_time is a plain string; nothing here parses or checks its format.
     */
    private String publish_time;

    // The image data is kept in the md5 field.
    public String getImg_data() {
        return md5;
    }

    /**
     * The parameter named md5 is whatever string the caller passes; it replaces the stored value
     * without any check.
     */
    public void setImg_data(String md5) {
        this.md5 = md5;
    }

    public String getAquarius() {
        return Aquarius;
    }

    public void setAquarius(String Aquarius) {
        this.Aquarius = Aquarius;
    }

    public String getPisces() {
        return Pisces;
    }

    public void setPisces(String Pisces) {
        this.Pisces = Pisces;
    }

    public String getAries() {
        return Aries;
    }

    public void setAries(String Aries) {
        this.Aries = Aries;
    }

    public String getTaurus() {
        return Taurus;
    }

    public void setTaurus(String Taurus) {
        this.Taurus = Taurus;
    }

    public String getGemini() {
        return Gemini;
    }

    public void setGemini(String Gemini) {
        this.Gemini = Gemini;
    }

    public String getCancer() {
        return Cancer;
    }

    public void setCancer(String Cancer) {
        this.Cancer = Cancer;
    }

    public String getLeo() {
        return Leo;
    }

    public void setLeo(String Leo) {
        this.Leo = Leo;
    }

    public String getVirgo() {
        return Virgo;
    }

    public void setVirgo(String Virgo) {
        this.Virgo = Virgo;
    }

    public String getLibra() {
        return Libra;
    }

    public void setLibra(String Libra) {
        this.Libra = Libra;
    }

    public String getScorpio() {
        return Scorpio;
    }

    public void setScorpio(String Scorpio) {
        this.Scorpio = Scorpio;
    }

    public String getSagittarius() {
        return Sagittarius;
    }

    public void setSagittarius(String Sagittarius) {
        this.Sagittarius = Sagittarius;
    }

    public String getCapricorn() {
        return Capricorn;
    }

    public void setCapricorn(String Capricorn) {
        this.Capricorn = Capricorn;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Only the title is written to the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    public StarScopeDetailEntity() {
    }

    /**
     * Reads the single string that writeToParcel writes, so all other fields stay null in the
     * rebuilt object.
     */
    protected StarScopeDetailEntity(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<StarScopeDetailEntity> CREATOR = new Creator<StarScopeDetailEntity>() {
        @Override
        public StarScopeDetailEntity createFromParcel(Parcel source) {
            return new StarScopeDetailEntity(source);
        }

        @Override
        public StarScopeDetailEntity[] newArray(int size) {
            return new StarScopeDetailEntity[size];
        }
    };
}
