/*
 * Wraps one page of PrePoetryItemEntity under itemList, which stays null unless filled from
 * outside.
 */
package com.lannotor.prediction.entity;

import java.util.List;

/**
 * One page of prophecy works.
 */
public class PrePoetryItemListEntity {
    private List<PrePoetryItemEntity> itemList;

    public List<PrePoetryItemEntity> getItemList() {
        return this.itemList;
    }
}
