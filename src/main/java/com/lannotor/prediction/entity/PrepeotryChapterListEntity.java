/*
 * Wraps a list of PrepeotryChapterEntity objects so the whole list can be passed as one
 * Parcelable. writeToParcel writes the list with writeList. The Parcel constructor reads it back
 * into the list that the field initializer created.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PrepeotryChapterListEntity implements Parcelable {
    /**
     * Starts as an empty list so the Parcel constructor can fill it; setChapters swaps in the
     * caller's list without copying.
     */
    private List<PrepeotryChapterEntity> chapters = new ArrayList<PrepeotryChapterEntity>();

    public List<PrepeotryChapterEntity> getChapters() {
        return this.chapters;
    }

    public void setChapters(List<PrepeotryChapterEntity> chapters) {
        this.chapters = chapters;
    }


    public PrepeotryChapterListEntity() {
    }

    protected PrepeotryChapterListEntity(Parcel in) {
        // readList appends to chapters, using the element class's loader so Parcel can build each
        // PrepeotryChapterEntity.
        in.readList(this.chapters, PrepeotryChapterEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<PrepeotryChapterListEntity> CREATOR = new Parcelable.Creator<PrepeotryChapterListEntity>() {
        @Override
        public PrepeotryChapterListEntity createFromParcel(Parcel source) {
            return new PrepeotryChapterListEntity(source);
        }

        @Override
        public PrepeotryChapterListEntity[] newArray(int size) {
            return new PrepeotryChapterListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the only value on the wire, so this one writeList matches the one readList
        // in the constructor.
        dest.writeList(this.chapters);
    }
}
