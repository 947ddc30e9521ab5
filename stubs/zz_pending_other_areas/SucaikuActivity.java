/*
 * TEMPORARY compile placeholder, not a stand-in: the real SucaikuActivity belongs to issue 7 and joins the build
 * there. The news area's screens name it, so it is here only until that area lands; delete this whole
 * folder (stubs/zz_pending_other_areas) when merging it.
 */
package com.brarivo.gobackdoor.activity.mine.sucaiku;

import com.brarivo.gobackdoor.base.BaseActivity;

public class SucaikuActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }
}
