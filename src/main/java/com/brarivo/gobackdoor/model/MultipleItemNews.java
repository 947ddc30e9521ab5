/*
 * Wraps one news entry for a multi-type list: itemType selects among TOP_PIC, ONE_PIC and
 * THREE_PIC, and tBean holds the entry's data.
 */
package com.brarivo.gobackdoor.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItemNews implements MultiItemEntity {
    private int itemType;
    public static final int TOP_PIC = 0;
    public static final int ONE_PIC = 1;
    public static final int THREE_PIC = 2;
    private NewsTabIndividualModel.TListBean tBean;

    public NewsTabIndividualModel.TListBean gettBean() {
        return tBean;
    }

    public void settBean(NewsTabIndividualModel.TListBean tBean) {
        this.tBean = tBean;
    }

    /**
     * Leaves itemType at 0, which equals TOP_PIC, so an entry whose type is never set reads as
     * TOP_PIC.
     */
    public MultipleItemNews() {
    }

    public MultipleItemNews(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
