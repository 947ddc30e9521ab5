/*
 * Draws a progress ball: a pale circle, a red fill rising from the bottom edge to a height
 * proportional to progressValue with a sine-wave top, a red ring, and a title when one is set. The
 * setters store their value and invalidate, and onDraw derives all geometry from the current size
 * each time. While progress is strictly between 0 and 100, each draw advances waveShift and
 * schedules another draw, so the wave keeps moving. At 0 or 100 the surface is flat and the redraw
 * loop stops.
 */
package com.brarivo.gobackdoor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波进度球: a circle filled from the bottom up to the progress (0..100) with a moving wave,
 * and the top title written in its upper half.
 */
public class WaveLoadingView extends View {

    private static final int WAVE_COLOR = Color.parseColor("#E53935");
    private static final int BACKGROUND_COLOR = Color.parseColor("#FDECEA");

    private Paint wavePaint, circlePaint, borderPaint, titlePaint;
    private final Path wavePath = new Path();
    private final Path circlePath = new Path();
    private int progressValue;
    private String topTitle;
    // 波浪水平偏移, 0..1 of one wave length
    private float waveShift;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(WAVE_COLOR);
        wavePaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(BACKGROUND_COLOR);
        circlePaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(WAVE_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setShadowLayer(2 * density, 0, 0, Color.GRAY);
    }

    /**
     * Clamped to 0..100.
     */
    public void setProgressValue(int progressValue) {
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring's stroke is centred on the circle, so subtracting the full stroke width keeps
        // the whole ring inside the view.
        float radius = size / 2f - borderPaint.getStrokeWidth();
        float left = cx - radius;
        float bottom = cy + radius;

        canvas.drawCircle(cx, cy, radius, circlePaint);

        // 水位线与波浪, clipped to the circle
        float waterY = bottom - 2 * radius * progressValue / 100f;
        // A zero amplitude also ends the animation loop at the end of onDraw. For example, with
        // radius 100 at progress 50, waterY is bottom − 100, the centre, and the wave swings 8px
        // either way.
        float amplitude = progressValue == 0 || progressValue == 100 ? 0 : radius * 0.08f;
        float waveLength = 2 * radius;
        wavePath.reset();
        wavePath.moveTo(left - waveLength, bottom);
        // Samples the wave every 2px from one wave length left of the circle to its right edge,
        // then closes the shape through the bottom corners so it covers everything below the wave.
        // The clip that follows trims this shape to the circle.
        for (float x = left - waveLength; x <= left + 2 * radius; x += 2) {
            // Because waveLength is the diameter, one full sine period spans the circle, and
            // waveShift moves the phase by that fraction of a period.
            double angle = 2 * Math.PI * ((x - left) / waveLength + waveShift);
            wavePath.lineTo(x, waterY + amplitude * (float) Math.sin(angle));
        }
        wavePath.lineTo(left + 2 * radius, bottom);
        wavePath.close();
        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(circlePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restoreToCount(save);

        canvas.drawCircle(cx, cy, radius, borderPaint);

        if (topTitle != null) {
            titlePaint.setTextSize(radius * 0.4f);
            canvas.drawText(topTitle, cx, cy - radius * 0.1f, titlePaint);
        }

        if (amplitude > 0) {
            // The modulo keeps the shift in 0..1. At 0.01 per frame, one period passes in 100
            // frames, about three seconds at the 30ms delay.
            waveShift = (waveShift + 0.01f) % 1f;
            postInvalidateDelayed(30);
        }
    }
}
