/*
 * Holds one animal document: id, position, name, image and background image, intro text,
 * born-years text, and three lists of StarArchiveChildEntity named kidney, mono and parse. It
 * implements Parcelable so it can be put into an Intent or Bundle; the parcel form carries the
 * three lists, written by writeToParcel and read back by the protected constructor in the same
 * order.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AnimalsDocEntity implements Parcelable {

    private int id;
    private int idx;
    private String name;
    private String img;
    private String bkg_img;
    private String intr;
    private String born_years;
    /**
     * The lists start empty rather than null so the parcel constructor has a list for readList to
     * fill.
     */
    private List<StarArchiveChildEntity> kidney = new ArrayList<>();
    private List<StarArchiveChildEntity> mono = new ArrayList<>();
    private List<StarArchiveChildEntity> parse = new ArrayList<>();

    public AnimalsDocEntity() {

    }

    /**
     * Reads kidney, mono, parse in the order writeToParcel writes them; reordering either side
     * mixes up the lists.
     */
    protected AnimalsDocEntity(Parcel in) {
        in.readList(kidney,StarArchiveChildEntity.class.getClassLoader());
        in.readList(mono,StarArchiveChildEntity.class.getClassLoader());
        in.readList(parse,StarArchiveChildEntity.class.getClassLoader());
    }

    public static final Creator<AnimalsDocEntity> CREATOR = new Creator<AnimalsDocEntity>() {
        @Override
        public AnimalsDocEntity createFromParcel(Parcel in) {
            return new AnimalsDocEntity(in);
        }

        @Override
        public AnimalsDocEntity[] newArray(int size) {
            return new AnimalsDocEntity[size];
        }
    };

    /**
     * Returns the held list itself, so changes made by the caller show in this entity.
     */
    public List<StarArchiveChildEntity> getKidney() {
        return kidney;
    }

    public void setKidney(List<StarArchiveChildEntity> kidney) {
        this.kidney = kidney;
    }

    public List<StarArchiveChildEntity> getMono() {
        return mono;
    }

    public void setMono(List<StarArchiveChildEntity> mono) {
        this.mono = mono;
    }

    public List<StarArchiveChildEntity> getParse() {
        return parse;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBkg_img() {
        return bkg_img;
    }

    public void setBkg_img(String bkg_img) {
        this.bkg_img = bkg_img;
    }

    public String getIntr() {
        return intr;
    }

    public void setIntr(String intr) {
        this.intr = intr;
    }

    public String getBorn_years() {
        return born_years;
    }

    public void setBorn_years(String born_years) {
        this.born_years = born_years;
    }

    public void setParse(List<StarArchiveChildEntity> parse) {
        this.parse = parse;
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(kidney);
        parcel.writeList(mono);
        parcel.writeList(parse);
    }
}
