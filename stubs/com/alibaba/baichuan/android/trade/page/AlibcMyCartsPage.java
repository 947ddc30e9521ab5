/* Plain stand-in for Alibaba Baichuan's AlibcMyCartsPage (Taobao cart). */
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
    @Override
    public String toString() {
        return "my cart";
    }
}
