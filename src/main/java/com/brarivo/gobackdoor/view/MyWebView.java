package com.brarivo.gobackdoor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells its PlayFinish listener when the loaded page has been laid out (drawn with a
 * content height), so the listener can read getHeight(). It tells it again whenever that content
 * height changes, e.g. after images have loaded.
 */
public class MyWebView extends WebView {

    private PlayFinish df;
    private int lastContentHeight;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDf(PlayFinish playFinish) {
        this.df = playFinish;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentHeight = getContentHeight();
        if (df != null && contentHeight > 0 && contentHeight != lastContentHeight) {
            lastContentHeight = contentHeight;
            df.After();
        }
    }

    public interface PlayFinish {
        void After();
    }
}
