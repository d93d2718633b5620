/*
 * Wraps the ShakeLotsItemEntity list under itemList, which stays null unless filled from outside.
 */
package com.lannotor.prediction.entity;

import java.util.List;

/**
 * The list of lot sets.
 */
public class ResponseShakeLotsItemEntity {
    private List<ShakeLotsItemEntity> itemList;

    public List<ShakeLotsItemEntity> getItemList() {
        return this.itemList;
    }
}
