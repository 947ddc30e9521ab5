/*
 * TEMPORARY compile placeholder, not a stand-in: the real AdCenterActivity belongs to issue 8 and joins the build
 * there. The news area's screens name it, so it is here only until that area lands; delete this whole
 * folder (stubs/zz_pending_other_areas) when merging it.
 */
package com.brarivo.gobackdoor.activity.versionthree.adpush;

import com.brarivo.gobackdoor.base.BaseActivity;

public class AdCenterActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }
}
