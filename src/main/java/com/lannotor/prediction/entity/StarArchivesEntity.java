/*
 * Holds one archive record for a sign: an int index, a name, four strings and six lists of
 * StarArchiveChildEntity items, each with a getter and setter, and makes it Android Parcelable.
 * writeToParcel and the Parcel constructor must stay in step, because a Parcel is read back in the
 * order it was written: idx, then the four strings, then the six lists in a fixed order. Each list
 * starts out empty rather than null, and the Parcel constructor creates every list anew before
 * filling it. CREATOR is how Android rebuilds instances, and its newArray serves typed arrays.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StarArchivesEntity implements Parcelable {
    /**
     * The six lists begin empty, so a getter on a new object returns a usable list. The setters
     * replace the reference without copying, so a caller that later edits its own list is editing
     * this object's list too.
     */
    private List<StarArchiveChildEntity> kidney = new ArrayList<StarArchiveChildEntity>();
    private List<StarArchiveChildEntity> keyword = new ArrayList<StarArchiveChildEntity>();
    private List<StarArchiveChildEntity> dating = new ArrayList<StarArchiveChildEntity>();
    private List<StarArchiveChildEntity> love = new ArrayList<StarArchiveChildEntity>();
    private List<StarArchiveChildEntity> kidney2 = new ArrayList<StarArchiveChildEntity>();
    private List<StarArchiveChildEntity> wealth = new ArrayList<StarArchiveChildEntity>();
    public List<StarArchiveChildEntity> getKeyword() {
        return keyword;
    }
    public void setKeyword(List<StarArchiveChildEntity> keyword) {
        this.keyword = keyword;
    }
    public List<StarArchiveChildEntity> getDating() {
        return dating;
    }
    public void setDating(List<StarArchiveChildEntity> dating) {
        this.dating = dating;
    }
    public List<StarArchiveChildEntity> getLove() {
        return love;
    }
    public void setLove(List<StarArchiveChildEntity> love) {
        this.love = love;
    }
    public List<StarArchiveChildEntity> getKidney2() {
        return kidney2;
    }
    public void setKidney2(List<StarArchiveChildEntity> kidney2) {
        this.kidney2 = kidney2;
    }
    public List<StarArchiveChildEntity> getWealth() {
        return wealth;
    }
    public void setWealth(List<StarArchiveChildEntity> wealth) {
        this.wealth = wealth;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKidney(List<StarArchiveChildEntity> kidney) {
        this.kidney = kidney;
    }

    public List<StarArchiveChildEntity> getKidney() {
        return this.kidney;
    }

    /**
     * idx is the only int in the record and is the first value written to the parcel.
     */
    private int idx;
    private String img;
    private String bkg_img;
    private String intr;
    private String stage;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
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

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }


    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // The name is not written to the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idx);
        dest.writeString(this.img);
        dest.writeString(this.bkg_img);
        dest.writeString(this.intr);
        dest.writeString(this.stage);
        // writeList writes the list's size and then each element by its runtime type. A null list
        // passed to a setter is written as a null marker instead.
        dest.writeList(this.kidney);
        dest.writeList(this.keyword);
        dest.writeList(this.dating);
        dest.writeList(this.love);
        dest.writeList(this.kidney2);
        dest.writeList(this.wealth);
    }

    public StarArchivesEntity() {
    }

    /**
     * Reads values in the same order that writeToParcel wrote them. A change to either side must
     * be made to the other, or every later field reads the wrong data.
     */
    protected StarArchivesEntity(Parcel in) {
        this.idx = in.readInt();
        this.img = in.readString();
        this.bkg_img = in.readString();
        this.intr = in.readString();
        this.stage = in.readString();
        // readList adds into the list it is given, so each list is created here before reading.
        // The element class's loader lets the parcel find the right type when it rebuilds items. A
        // list written as null comes back as this empty list, not as null.
        this.kidney = new ArrayList<StarArchiveChildEntity>();
        in.readList(this.kidney, StarArchiveChildEntity.class.getClassLoader());

        this.keyword = new ArrayList<StarArchiveChildEntity>();
        in.readList(this.keyword, StarArchiveChildEntity.class.getClassLoader());

        this.dating = new ArrayList<StarArchiveChildEntity>();
        in.readList(this.dating, StarArchiveChildEntity.class.getClassLoader());
        love = new ArrayList<StarArchiveChildEntity>();
        in.readList(this.love, StarArchiveChildEntity.class.getClassLoader());
        kidney2 = new ArrayList<StarArchiveChildEntity>();
        in.readList(this.kidney2, StarArchiveChildEntity.class.getClassLoader());
        wealth = new ArrayList<StarArchiveChildEntity>();
        in.readList(this.wealth, StarArchiveChildEntity.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<StarArchivesEntity> CREATOR = new Creator<StarArchivesEntity>() {
        @Override
        public StarArchivesEntity createFromParcel(Parcel source) {
            return new StarArchivesEntity(source);
        }

        @Override
        public StarArchivesEntity[] newArray(int size) {
            return new StarArchivesEntity[size];
        }
    };
}
