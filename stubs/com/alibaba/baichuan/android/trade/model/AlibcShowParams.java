/* Plain stand-in for Alibaba Baichuan's AlibcShowParams: nothing is shown. */
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    public AlibcShowParams(OpenType openType, boolean backUrl) {
    }
}
