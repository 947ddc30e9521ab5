/* Plain stand-in for Alibaba Baichuan's AlibcPage (a Taobao page by url). */
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {
    public AlibcPage(String url) {
    }
}
