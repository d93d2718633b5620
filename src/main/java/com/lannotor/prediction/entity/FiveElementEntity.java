/*
 * Holds five integer counts, one for each of Gold, Wood, Water, Fire and Soil, and flattens them
 * into an Android Parcel so the object can be passed where a Parcelable is expected. A Parcel
 * carries no field names. So writeToParcel and the Parcel constructor must visit the fields in the
 * same order: Gold, Wood, Water, Fire, Soil.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FiveElementEntity implements Parcelable {
    private int Gold;
    private int Wood;
    private int Water;
    private int Fire;
    private int Soil;


    public void setGold(int gold) {
        this.Gold = gold;
    }

    public int getGold() {
        return this.Gold;
    }

    public int getWood() {
        return Wood;
    }

    public void setWood(int wood) {
        Wood = wood;
    }

    public void setFire(int Fire) {
        this.Fire = Fire;
    }

    public int getFire() {
        return this.Fire;
    }

    public void setSoil(int Soil) {
        this.Soil = Soil;
    }

    public int getSoil() {
        return this.Soil;
    }

    public void setWater(int Water) {
        this.Water = Water;
    }

    public int getWater() {
        return this.Water;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Gold);
        dest.writeInt(this.Wood);
        dest.writeInt(this.Water);
        dest.writeInt(this.Fire);
        dest.writeInt(this.Soil);
    }

    public FiveElementEntity() {
    }

    /**
     * Rebuilds an instance through CREATOR by reading the ints in exactly the order writeToParcel
     * wrote them.
     */
    protected FiveElementEntity(Parcel in) {
        this.Gold = in.readInt();
        this.Wood = in.readInt();
        this.Water = in.readInt();
        this.Fire = in.readInt();
        this.Soil = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it unmarshals the class;
     * newArray returns an array whose slots all start as null.
     */
    public static final Parcelable.Creator<FiveElementEntity> CREATOR = new Creator<FiveElementEntity>() {
        @Override
        public FiveElementEntity createFromParcel(Parcel source) {
            return new FiveElementEntity(source);
        }

        @Override
        public FiveElementEntity[] newArray(int size) {
            return new FiveElementEntity[size];
        }
    };


}
