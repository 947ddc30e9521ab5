/*
 * Holds one menu entry: its title, and the drawable loaded from the given resource id when the
 * entry is constructed.
 */
package com.brarivo.gobackdoor.view.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 弹窗菜单的一项: an icon and a title.
 */
public class ActionItem {

    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Context context, CharSequence title, int drawableId) {
        this.mTitle = title;
        this.mDrawable = ContextCompat.getDrawable(context, drawableId);
    }
}
