/*
 * Custom view that draws a percentage gauge. The value in indexNumber is printed at the centre
 * with a fixed caption below it, and shown as a white arc over a pale 300-degree track. Paints and
 * sizes are built once in init, and onSizeChanged records the view size. onDraw uses that size to
 * draw the text first and then both arcs, and setIndexNumber changes the value and asks for a
 * redraw.
 */
package com.brarivo.gobackdoor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.brarivo.gobackdoor.ugc.utils.DensityUtil;

public class IndexView extends View{
    private Context context;
    //视图的宽高
    private int mWidth, mHeight;

    //圆弧宽度
    private int arcGrayWidth ,arcWhiteWidth;

    //灰／白圆弧画笔，指数／描述文字画笔
    private Paint arcWhitePaint, arcGrayPaint, indexPaint, descPaint;

    // 指数文字大小／描述文字大小／描述文字距离指数文字的距离
    private int indexTextSize, descTextSize, textYDistance;

    // 圆弧起始角度/扫过角度/百分比
    private int startAngle, sweepAngle;
    private double indexNumber;

    public IndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Canvas angles run clockwise from 3 o'clock, so -240 starts at the same point as 120
        // degrees, at the lower left. Sweeping 300 degrees ends at the lower right, which leaves a
        // 60-degree gap centred at the bottom.
        startAngle = -240; // 开始角度
        sweepAngle = 300; // 划过角度
        indexNumber = 0;
        this.context = context;
        init();
    }

    public IndexView(Context context) {
        // Delegating here already runs init through the two-argument constructor, and the fields
        // below are then set to the same values again.
        this(context,null);
        startAngle = -240; // 开始角度
        sweepAngle = 300; // 划过角度
        indexNumber = 0;
        this.context = context;
    }

    public double getIndexNumber() {
        return indexNumber;
    }

    /**
     * The value is treated as a percentage because drawTheArc scales the sweep by value/100, so 50
     * fills 150 of the 300 degrees; nothing clamps the value.
     */
    public void setIndexNumber(double indexNumber) {
        this.indexNumber = indexNumber;
        invalidate();//提示进行视图重绘
    }

    private void init() {
         arcGrayWidth = DensityUtil.dip2px(context, 2);
         arcWhiteWidth = DensityUtil.dip2px(context, 2);
         indexTextSize = DensityUtil.sp2px(context, 17);
         descTextSize = DensityUtil.sp2px(context, 14);
         textYDistance = DensityUtil.dip2px(context, 18);

         arcGrayPaint = new Paint();
        arcGrayPaint.setAntiAlias(true);   //设置抗锯齿,使圆弧更加平滑
        arcGrayPaint.setStrokeWidth(arcGrayWidth);  //设置线宽
        arcGrayPaint.setColor(Color.parseColor("#eaccd3"));  //设置线的颜色,灰色
        arcGrayPaint.setStyle(Paint.Style.STROKE);  //设置画笔属性为空心

        arcWhitePaint = new Paint();
        arcWhitePaint.setAntiAlias(true);
        arcWhitePaint.setStrokeWidth(arcWhiteWidth);
        arcWhitePaint.setColor(Color.WHITE);//白色
        arcWhitePaint.setStyle(Paint.Style.STROKE);

        indexPaint = new Paint();
        indexPaint.setAntiAlias(true);   //设置抗锯齿,使文字更加平滑
        indexPaint.setColor(Color.WHITE);
        indexPaint.setTextSize(indexTextSize);
        indexPaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeFace =Typeface.create(Typeface.DEFAULT,Typeface.BOLD);
        indexPaint.setTypeface(typeFace);//文字加粗

        descPaint = new Paint();
        descPaint.setAntiAlias(true);
        descPaint.setColor(Color.WHITE);
        descPaint.setTextSize(descTextSize);
        descPaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeFace2 = Typeface.create(Typeface.DEFAULT,Typeface.NORMAL);
        descPaint.setTypeface(typeFace2);//文字不加粗
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both stay 0 until the first layout, and onDraw needs them to centre the text and to
        // bound the arcs.
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTheText(canvas);

        drawTheArc(canvas);
    }

    /**
     * 画文字
     * @param canvas
     */
    private void drawTheText(Canvas canvas) {
        // This is reassigned on every draw, so the caption always sits 15dp below the number
        // rather than at the 18dp set in init.
        textYDistance = DensityUtil.dip2px(context, 15);
        // Concatenating a double keeps the decimal part, so a value of 50 is shown as "50.0%".
        String indexstr = indexNumber + "%";
        // 指数
        canvas.drawText(indexstr, mWidth / 2, mHeight / 2, indexPaint);
        // 描述
        canvas.drawText("活跃指数", mWidth / 2, mHeight / 2 + textYDistance, descPaint);
    }

    /**
     * 画圆弧
     * @param canvas
     */
    private void drawTheArc(Canvas canvas) {
        // The bounds are inset by 15 raw pixels, not dp, on each side, and a view that is not
        // square gives an elliptical arc.
        RectF rect = new RectF(15, 15, mWidth - 15, mHeight - 15); //用于定义的圆弧的形状和大小的界限
        float indexSweepAngle = ((float) (sweepAngle * indexNumber * 0.01)); //指数弧角度

        // The full grey track is drawn first and the white value arc second from the same start
        // angle, so the white part covers the grey.
        canvas.drawArc(rect, startAngle, sweepAngle, false, arcGrayPaint);

        canvas.drawArc(rect, startAngle, indexSweepAngle, false, arcWhitePaint);
    }
}
