/*
 * Groups an article's text blocks, held as StarArticleContentEntity items, with its images, held
 * as StarArticleDetailImgEntity items, and makes the pair Parcelable. Both lists are written with
 * writeList, content first. The Parcel constructor creates two empty lists and fills them in that
 * same order. Both element types are Parcelable, so each item is written through its own
 * writeToParcel and rebuilt through its own CREATOR.
 */
package com.lannotor.prediction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StarArticleDetailEntity implements Parcelable {
    private List<StarArticleContentEntity> content = new ArrayList<StarArticleContentEntity>();
    private List<StarArticleDetailImgEntity> imgs = new ArrayList<StarArticleDetailImgEntity>();

    public List<StarArticleContentEntity> getContent() {
        return content;
    }

    public void setContent(List<StarArticleContentEntity> content) {
        this.content = content;
    }

    public List<StarArticleDetailImgEntity> getImgs() {
        return imgs;
    }

    public void setImgs(List<StarArticleDetailImgEntity> imgs) {
        this.imgs = imgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.content);
        dest.writeList(this.imgs);
    }

    public StarArticleDetailEntity() {
    }

    protected StarArticleDetailEntity(Parcel in) {
        // Each list is created empty first because readList adds to the list passed in. The
        // element class's loader is used to find each item's CREATOR.
        this.content = new ArrayList<StarArticleContentEntity>();
        in.readList(this.content, StarArticleContentEntity.class.getClassLoader());
        this.imgs = new ArrayList<StarArticleDetailImgEntity>();
        in.readList(this.imgs, StarArticleDetailImgEntity.class.getClassLoader());
    }

    public static final Creator<StarArticleDetailEntity> CREATOR = new Creator<StarArticleDetailEntity>() {
        @Override
        public StarArticleDetailEntity createFromParcel(Parcel source) {
            return new StarArticleDetailEntity(source);
        }

        @Override
        public StarArticleDetailEntity[] newArray(int size) {
            return new StarArticleDetailEntity[size];
        }
    };
}
