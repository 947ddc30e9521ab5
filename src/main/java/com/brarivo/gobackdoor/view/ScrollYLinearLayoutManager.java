package com.brarivo.gobackdoor.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager of the ad-position list (AdManageActivity), which reads the
 * first visible row from it to move its floating header.
 */
public class ScrollYLinearLayoutManager extends LinearLayoutManager {

    public ScrollYLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
