/*
 * Passes each scroll position change of a ScrollView, with its new and old offsets and the view
 * itself, to one optional listener. The listener, set through setScrollViewListener, decides what
 * the change does.
 */
package com.brarivo.gobackdoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to its listener; the listener moves its sticky
 * header in and out itself.
 */
public class StickyScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass handles the change before the listener hears of it.
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling works as usual and nothing is reported.
        if (scrollViewListener != null) {
            scrollViewListener.onMyScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onMyScrollChanged(StickyScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
