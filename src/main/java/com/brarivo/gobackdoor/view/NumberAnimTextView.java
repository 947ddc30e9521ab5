/*
 * Animates a number up from zero over one second by scaling the parsed BigDecimal with a 0-to-1
 * animated fraction. Any running animation is cancelled before each new call, so the latest number
 * wins.
 */
package com.brarivo.gobackdoor.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字动画: counts up from 0 to the given number with as many decimals as the given string, then
 * shows exactly the given string. Text that is not a number is shown at once.
 */
public class NumberAnimTextView extends TextView {

    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(final String numberString) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(numberString.trim());
        } catch (RuntimeException e) {
            setText(numberString);
            return;
        }
        // A negative scale, as from "1E+3", is raised to 0, so the count shows whole numbers.
        final int scale = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Example: target 12.50 has scale 2. At fraction 0.5 the value is 6.25, and at
                // 0.333 it is 4.16 after HALF_UP.
                BigDecimal value = target.multiply(BigDecimal.valueOf(fraction))
                        .setScale(scale, RoundingMode.HALF_UP);
                setText(value.toPlainString());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel also calls onAnimationEnd, so a superseded animation briefly sets its own
                // final string before the next one starts.
                setText(numberString);
            }
        });
        animator.start();
    }
}
