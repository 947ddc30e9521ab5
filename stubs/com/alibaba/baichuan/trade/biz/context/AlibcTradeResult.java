/* Plain stand-in for Alibaba Baichuan's AlibcTradeResult: never produced. */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
