// Stand-in for VerticalRollingTextView (com.xiaosu): a TextView that rolls through its adapter's texts one after another.
package com.xiaosu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class VerticalRollingTextView extends TextView {

    private static final long INTERVAL_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DataSetAdapter<?> adapter;
    private int index;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.count() == 0) {
                return;
            }
            index = (index + 1) % adapter.count();
            show();
            TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(300);
            startAnimation(in);
            schedule();
        }
    };

    public VerticalRollingTextView(Context context) {
        super(context);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSetAdapter(DataSetAdapter<?> adapter) {
        this.adapter = adapter;
        index = 0;
    }

    /** Shows the first text, then the next one every few seconds, starting over after the last. */
    public void run() {
        running = true;
        index = 0;
        show();
        schedule();
    }

    private void show() {
        setText(adapter == null || adapter.count() == 0 ? "" : adapter.textAt(index));
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (running && adapter != null && adapter.count() > 1) {
            handler.postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
