/*
 * Pairs the int titleResource with the string titleName. The no-argument constructor leaves them
 * at 0 and null until the setters run.
 */
package com.brarivo.gobackdoor.model;

public class HomeTopModel {
    private int titleResource;
    private String titleName;

    public HomeTopModel() {
    }

    public HomeTopModel(int titleResource, String titleName) {
        this.titleResource = titleResource;
        this.titleName = titleName;
    }

    public int getTitleResource() {
        return titleResource;
    }

    public void setTitleResource(int titleResource) {
        this.titleResource = titleResource;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
