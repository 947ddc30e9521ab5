/* Plain stand-in for Alibaba Baichuan's AlibcPage (a Taobao page by url). */
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {
    private final String url;

    public AlibcPage(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "page " + url;
    }
}
