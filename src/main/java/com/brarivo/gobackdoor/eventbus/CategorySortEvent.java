package com.brarivo.gobackdoor.eventbus;

/**
 * 分类排序方式, posted by HomeFragment to the category lists.
 */
public class CategorySortEvent {

    private String sort;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
