/* Plain stand-in for Alibaba Baichuan's AlibcMyOrdersPage (Taobao orders). */
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    public AlibcMyOrdersPage(int status, boolean allOrder) {
    }
}
