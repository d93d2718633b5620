/*
 * Wraps the fortune items under itemList, which stays null unless filled from outside.
 */
package com.lannotor.prediction.entity;

import java.util.List;

/**
 * The list of fortune items.
 */
public class LuckyPowerItemListEntity {
    private List<LuckyPowerItemEntity> itemList;

    public List<LuckyPowerItemEntity> getItemList() {
        return this.itemList;
    }
}
