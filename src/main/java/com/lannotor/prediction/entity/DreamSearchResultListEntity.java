package com.lannotor.prediction.entity;

import java.util.List;

/**
 * The dreams that match a search.
 */
public class DreamSearchResultListEntity {
    private List<DreamSearchResultEntity> itemList;

    public List<DreamSearchResultEntity> getItemList() {
        return this.itemList;
    }
}
