/* Plain stand-in for Alibaba Baichuan's AlibcMyOrdersPage (Taobao orders). */
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    private final String asked;

    public AlibcMyOrdersPage(int status, boolean allOrder) {
        asked = "my orders, status " + status + (allOrder ? ", all" : "");
    }

    @Override
    public String toString() {
        return asked;
    }
}
