/* Plain stand-in for Alibaba Baichuan's AlibcTrade: opens nothing, logs the page it was asked for and reports that the Taobao app is not there. */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    private static final int TAOBAO_NOT_INSTALLED = -1;

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
        Log.i("AlibcTrade", "not opened (no Taobao app): " + page);
        callback.onFailure(TAOBAO_NOT_INSTALLED, "未安装淘宝");
        return TAOBAO_NOT_INSTALLED;
    }
}
