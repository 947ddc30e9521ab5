/*
 * Holds one grid category with a name, an int icon value and an id string, all filled through
 * setters.
 */
package com.brarivo.gobackdoor.model;

/**
 * One category entry in the Shenggou top grid.
 */
public class ShenggouTopModel {
    private String categoryName;
    private int categoryIcon;
    private String categoryId;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(int categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns the first comma-separated part as an int: "12,34" gives 12 and "7" gives 7. A null
     * id throws NullPointerException, and an empty or non-numeric first part throws
     * NumberFormatException.
     */
    public int getCategoryId() {
        return Integer.parseInt(categoryId.split(",")[0]);
    }
}
