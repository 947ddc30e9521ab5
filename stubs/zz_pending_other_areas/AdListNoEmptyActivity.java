/*
 * TEMPORARY compile placeholder, not a stand-in: the real AdListNoEmptyActivity belongs to issue 8 and joins the build
 * there. The Mine area's screens name it, so it is here only until that area lands; delete this whole
 * folder (stubs/zz_pending_other_areas) when merging it.
 */
package com.brarivo.gobackdoor.activity.ad;

import com.brarivo.gobackdoor.base.BaseActivity;

public class AdListNoEmptyActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }
}
