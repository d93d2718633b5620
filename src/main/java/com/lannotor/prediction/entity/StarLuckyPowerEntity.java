/*
 * Carries one fortune record of integer ids and text fields (lucky values, descriptions, a title
 * and bad_star), each with a getter and setter. The only logic is the Parcelable pair:
 * writeToParcel writes every field, and the Parcel constructor reads them back in identical order.
 * Any new field must therefore be added at the same position in both. CREATOR connects the Parcel
 * constructor to Android's parceling.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fortune data for one sign entry: two ints and eighteen strings, all of which survive parceling.
 */
public class StarLuckyPowerEntity implements Parcelable {
    /**
     * bad_star is declared first but written and read last, so its place in the parcel follows the
     * write order, not the field order.
     */
    private String bad_star;

    public String getBad_star() {
        return bad_star;
    }

    public void setBad_star(String bad_star) {
        this.bad_star = bad_star;
    }

    /**
     * id and star_idx are the only ints, and they open the parcel before any string.
     */
    private int id;
    private int star_idx;

    /**
     * The lucky_ strings, then the _desc strings, then lucky_day, follow this declaration order in
     * both writeToParcel and the Parcel constructor.
     */
    private String lucky_love;
    private String lucky_career;
    private String lucky_health;
    private String lucky_wealth;
    private String lucky_number;
    private String lucky_color;
    private String lucky_star;
    private String lucky_direction;
    private String lucky_time;
    private String summary_desc;
    private String all_desc;
    private String love_desc;
    private String career_desc;
    private String health_desc;
    private String wealth_desc;
    private String lucky_day;

    /**
     * title is the second-to-last string in the parcel, just before bad_star.
     */
    private String title;

    /**
     * Setters and getters store and return values as they are, with no trimming, defaulting or
     * null check.
     */
    public void setLucky_health(String lucky_health) {
        this.lucky_health = lucky_health;
    }

    public void setLucky_wealth(String lucky_wealth) {
        this.lucky_wealth = lucky_wealth;
    }

    public void setLucky_number(String lucky_number) {
        this.lucky_number = lucky_number;
    }

    public void setLucky_color(String lucky_color) {
        this.lucky_color = lucky_color;
    }

    public void setLucky_star(String lucky_star) {
        this.lucky_star = lucky_star;
    }

    public void setLucky_direction(String lucky_direction) {
        this.lucky_direction = lucky_direction;
    }

    public void setLucky_time(String lucky_time) {
        this.lucky_time = lucky_time;
    }

    public void setSummary_desc(String summary_desc) {
        this.summary_desc = summary_desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAll_desc(String all_desc) {
        this.all_desc = all_desc;
    }

    public void setLove_desc(String love_desc) {
        this.love_desc = love_desc;
    }

    public void setCareer_desc(String career_desc) {
        this.career_desc = career_desc;
    }

    public void setHealth_desc(String health_desc) {
        this.health_desc = health_desc;
    }

    public void setWealth_desc(String wealth_desc) {
        this.wealth_desc = wealth_desc;
    }

    public void setLucky_day(String lucky_day) {
        this.lucky_day = lucky_day;
    }

    public String getLucky_health() {
        return lucky_health;
    }

    public String getLucky_wealth() {
        return lucky_wealth;
    }

    public String getLucky_number() {
        return lucky_number;
    }

    public String getLucky_color() {
        return lucky_color;
    }

    public String getLucky_star() {
        return lucky_star;
    }

    public String getLucky_direction() {
        return lucky_direction;
    }

    public String getLucky_time() {
        return lucky_time;
    }

    public String getSummary_desc() {
        return summary_desc;
    }

    public String getAll_desc() {
        return all_desc;
    }

    public String getLove_desc() {
        return love_desc;
    }

    public String getCareer_desc() {
        return career_desc;
    }

    public String getHealth_desc() {
        return health_desc;
    }

    public String getWealth_desc() {
        return wealth_desc;
    }

    public String getLucky_day() {
        return lucky_day;
    }

    public void setLucky_career(String lucky_career) {
        this.lucky_career = lucky_career;
    }

    public String getLucky_career() {
        return lucky_career;
    }

    public void setLucky_love(String lucky_love) {
        this.lucky_love = lucky_love;
    }

    public String getLucky_love() {
        return lucky_love;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints go first, then eighteen strings ending with bad_star. Parcel values are
        // positional: moving or dropping one line here shifts every later field, so the
        // constructor must change the same way.
        dest.writeInt(this.id);
        dest.writeInt(this.star_idx);
        // writeString accepts null, so any unset field is written as null and read back as null
        // rather than as an empty string.
        dest.writeString(this.lucky_love);
        dest.writeString(this.lucky_career);
        dest.writeString(this.lucky_health);
        dest.writeString(this.lucky_wealth);
        dest.writeString(this.lucky_number);
        dest.writeString(this.lucky_color);
        dest.writeString(this.lucky_star);
        dest.writeString(this.lucky_direction);
        dest.writeString(this.lucky_time);
        dest.writeString(this.summary_desc);
        dest.writeString(this.all_desc);
        dest.writeString(this.love_desc);
        dest.writeString(this.career_desc);
        dest.writeString(this.health_desc);
        dest.writeString(this.wealth_desc);
        dest.writeString(this.lucky_day);
        dest.writeString(this.title);
        dest.writeString(this.bad_star);
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setStar_idx(int star_idx) {
        this.star_idx = star_idx;
    }

    public int getStar_idx() {
        return star_idx;
    }

    public StarLuckyPowerEntity() {
    }

    /**
     * Reads exactly what writeToParcel wrote, in the same order.
     */
    protected StarLuckyPowerEntity(Parcel in) {
        // Example: a record with id 3, star_idx 5 and only title set comes back with id 3,
        // star_idx 5, the same title and the other seventeen strings null.
        this.id = in.readInt();
        this.star_idx = in.readInt();

        this.lucky_love = in.readString();
        this.lucky_career = in.readString();
        this.lucky_health = in.readString();
        this.lucky_wealth = in.readString();
        this.lucky_number = in.readString();
        this.lucky_color = in.readString();
        this.lucky_star = in.readString();
        this.lucky_direction = in.readString();
        this.lucky_time = in.readString();
        this.summary_desc = in.readString();
        this.all_desc = in.readString();
        this.love_desc = in.readString();
        this.career_desc = in.readString();
        this.health_desc = in.readString();
        this.wealth_desc = in.readString();
        this.lucky_day = in.readString();
        // Reading title before bad_star mirrors the write order. Swapping these two lines would
        // swap their values on every round trip.
        this.title = in.readString();
        this.bad_star = in.readString();
    }

    /**
     * Android looks up this public static field by name when it rebuilds the object from a Parcel.
     * newArray only allocates an array of the given size with null slots.
     */
    public static final Creator<StarLuckyPowerEntity> CREATOR = new Creator<StarLuckyPowerEntity>() {
        @Override
        public StarLuckyPowerEntity createFromParcel(Parcel source) {
            return new StarLuckyPowerEntity(source);
        }

        @Override
        public StarLuckyPowerEntity[] newArray(int size) {
            return new StarLuckyPowerEntity[size];
        }
    };
}
