/*
 * Wraps one page of MasterItemEntity under itemList, null unless filled from outside.
 */
package com.lannotor.prediction.entity;

import java.util.List;

/**
 * One page of masters.
 */
public class ReponseMasterItemListEntity {
    private List<MasterItemEntity> itemList;

    public List<MasterItemEntity> getItemList() {
        return this.itemList;
    }
}
