package com.brarivo.gobackdoor.activity.versionthree.adpush.adtype;

import android.content.Intent;
import android.text.TextUtils;

import com.brarivo.gobackdoor.activity.ad.BannerArticleActivity;

/**
 * 编辑内容: an ad article. 确定 returns "title" and the text as a paragraph of "html" with result code 100.
 */
public class RichTxtActivity extends BannerArticleActivity {

    @Override
    protected String title() {
        return "编辑内容";
    }

    @Override
    protected Intent result(String title, String text) {
        return new Intent().putExtra("title", title)
                .putExtra("html", text.isEmpty() ? "" : "<p>" + TextUtils.htmlEncode(text) + "</p>");
    }
}
