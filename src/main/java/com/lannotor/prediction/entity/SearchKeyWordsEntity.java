/*
 * Carries a total and a list of keyword strings and flattens both into a Parcel, the int before
 * the list. total is stored separately and nothing here ties it to words.size().
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyWordsEntity implements Parcelable {
    private int total;
    /**
     * Starts empty so the Parcel constructor can append into it; setWords replaces the reference
     * rather than copying.
     */
    private List<String> words = new ArrayList<String>();

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return this.total;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public List<String> getWords() {
        return this.words;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // total is written before the list, and the constructor reads it first for the same
        // reason.
        dest.writeInt(this.total);
        dest.writeList(this.words);
    }

    public SearchKeyWordsEntity() {
    }

    protected SearchKeyWordsEntity(Parcel in) {
        this.total = in.readInt();
        // readList appends the strings into the empty list made by the field initializer; the
        // loader argument is taken from the list object's own class.
        in.readList(this.words, words.getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchKeyWordsEntity> CREATOR = new Creator<SearchKeyWordsEntity>() {
        @Override
        public SearchKeyWordsEntity createFromParcel(Parcel source) {
            return new SearchKeyWordsEntity(source);
        }

        @Override
        public SearchKeyWordsEntity[] newArray(int size) {
            return new SearchKeyWordsEntity[size];
        }
    };
}
