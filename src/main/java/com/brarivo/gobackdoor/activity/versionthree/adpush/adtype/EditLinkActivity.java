package com.brarivo.gobackdoor.activity.versionthree.adpush.adtype;

import com.brarivo.gobackdoor.activity.ad.BannerLinkActivity;

/**
 * 广告链接: the link an ad opens. 确定 returns it as "adLink" with result code 100.
 */
public class EditLinkActivity extends BannerLinkActivity {

    @Override
    protected String title() {
        return "链接地址";
    }

    @Override
    protected String resultKey() {
        return "adLink";
    }
}
