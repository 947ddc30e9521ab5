/*
 * Holds a location string together with a list of inner ad entries. It has no logic: the
 * constructor and setters store the given list reference as is, without copying it.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

public class AdManageModel {
    private String locationStr;
    private List<AdManageInnerModel> innerList;

    public AdManageModel() {
    }

    public AdManageModel(String locationStr, List<AdManageInnerModel> innerList) {
        this.locationStr = locationStr;
        this.innerList = innerList;
    }

    public String getLocationStr() {
        return locationStr;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
    }

    public List<AdManageInnerModel> getInnerList() {
        return innerList;
    }

    public void setInnerList(List<AdManageInnerModel> innerList) {
        this.innerList = innerList;
    }
}
