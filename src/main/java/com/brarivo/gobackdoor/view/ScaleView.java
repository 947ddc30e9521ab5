/*
 * Custom view that draws a horizontal ruler of 24 segments, each coloured checked or unchecked
 * from a boolean list. init computes the segment sizes and builds five paints once. On each draw,
 * every segment goes through decideDrawColor, which draws its horizontal stretch and its
 * right-hand tick, and then start and end marks are added. The list is supplied through
 * setCheckedList and is read only at draw time.
 */
package com.brarivo.gobackdoor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.brarivo.gobackdoor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带刻度尺的图表
 */

public class ScaleView extends View{
    // 色值
    private int checkedColor, unCheckedColor;

    // 内部刻度数量、宽高(内容区)
    private int maxScaleCount = 24;
    /**
     * Nominal content size in dp, which init divides into a per-segment width and a half height.
     */
    private int wholeWidth  = 200;
    private int wholeHeight = 20;

    // 每个刻度的宽/高
    private int scaleWidth;
    /**
     * Half of wholeHeight after conversion. It is both the y of the horizontal line and the height
     * of ordinary ticks, and the end marks are 1.5 times this.
     */
    private float scaleHeight;

    // 画笔
    private Paint checkedPait,checkedStrongPait,unCheckedPaint,unCheckedStrongPait,leftCheckedStrongPait;

    // 刻度尺选择list
    private List<Boolean> checkedList = new ArrayList<>();
    // 画线宽度
    private int scaleStroke, scaleStrongStroke, leftScaleStrongStroke;
    private Context context;


    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init() ;
    }

    /**
     * 初始化
     */
    private void init() {
         // 线宽的dp值
        scaleStroke = DensityUtils.dp2px(1);
        // The left start mark gets the widest stroke, wider than the 2.5dp used for every sixth
        // tick and for the right end mark.
        scaleStrongStroke = DensityUtils.dp2px(2.5f);
        leftScaleStrongStroke = DensityUtils.dp2px(4.5f);

        // Integer division happens first: 200/24 is 8, so each segment is dp2px(8) and the 24
        // segments span 192dp, not 200.
        scaleWidth = DensityUtils.dp2px(wholeWidth/maxScaleCount);
        scaleHeight = DensityUtils.dp2px(wholeHeight/2);
        /*******************************颜色的解析**********************************/
        checkedColor = Color.parseColor("#d51e3e");//已选中色系
        unCheckedColor = Color.parseColor("#aca3a3");//未选中色系
        /******************画笔初始化**********************/
        //已选中画笔的普通细线
        checkedPait = new Paint();
        checkedPait.setAntiAlias(true);
        checkedPait.setColor(checkedColor);
        checkedPait.setStrokeWidth(scaleStroke);
        checkedPait.setStyle(Paint.Style.STROKE);
        //已选中画笔的粗线
        checkedStrongPait = new Paint();
        checkedStrongPait.setAntiAlias(true);
        checkedStrongPait.setColor(checkedColor);
        checkedStrongPait.setStrokeWidth(scaleStrongStroke);
        checkedStrongPait.setStyle(Paint.Style.STROKE);
        //已选中的左边画笔的粗线
        leftCheckedStrongPait = new Paint();
        leftCheckedStrongPait.setAntiAlias(true);
        leftCheckedStrongPait.setColor(checkedColor);
        leftCheckedStrongPait.setStrokeWidth(leftScaleStrongStroke);
        leftCheckedStrongPait.setStyle(Paint.Style.STROKE);

        //未选中的普通细线画笔
        unCheckedPaint = new Paint();
        unCheckedPaint.setAntiAlias(true);
        unCheckedPaint.setColor(unCheckedColor);
        unCheckedPaint.setStrokeWidth(scaleStroke);
        unCheckedPaint.setStyle(Paint.Style.STROKE);

        //未选中的粗线画笔
        unCheckedStrongPait = new Paint();
        unCheckedStrongPait.setAntiAlias(true);
        unCheckedStrongPait.setColor(unCheckedColor);
        unCheckedStrongPait.setStrokeWidth(scaleStrongStroke);
        unCheckedStrongPait.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScale(canvas);
    }


    /**
     * 画最上面的刻度尺
     * @param canvas
     */
    private void drawScale(Canvas canvas) {
        // Segments beyond the end of checkedList (including the default empty list) are drawn
        // as unchecked.
        for (int i = 0; i < maxScaleCount; i++) {
            // checkedList[i] == true 时，第i段标记为已选中
            if (i < checkedList.size() && checkedList.get(i)){
                decideDrawColor(canvas, i,checkedPait,checkedStrongPait);
            }else{
                decideDrawColor(canvas,i,unCheckedPaint,unCheckedStrongPait);
            }
        }
        //画最左边的起标，其中最左边的刻度永远都是选中色
        canvas.drawLine(0,0,0,(float)(scaleHeight*1.5),leftCheckedStrongPait);
        //画最右边的起标
        canvas.drawLine(scaleWidth*maxScaleCount,0,scaleWidth*maxScaleCount,(float)(scaleHeight*1.5),checkedStrongPait);
    }

    /**
     * 负责画刻度尺
     * @param canvas
     * @param i
     * @param commonPaint 普通的细线
     * @param strongPaint 粗线
     */
    private void decideDrawColor(Canvas canvas, int i, Paint commonPaint, Paint strongPaint) {
        //(每段)横线
            float startHoriX = scaleWidth * i ;
            // Segment i covers x from i*scaleWidth to (i+1)*scaleWidth and its tick sits on the
            // right edge, so the left edge of segment 0 is marked only by the start mark drawn in
            // drawScale.
            float startHoriY = scaleHeight;
            float stopHoriX = scaleWidth * (i + 1);
            float stopHoriY = scaleHeight;
            canvas.drawLine(startHoriX, startHoriY, stopHoriX, stopHoriY, commonPaint);

        //竖线刻度
            float startVerX = scaleWidth * (i + 1);
            float startVerY = 0;
            float stopVerX = scaleWidth * (i + 1);
            float stopVerY = scaleHeight;
            // The last segment's tick would fall on the right end mark at x = 24*scaleWidth; the
            // strong branch below still draws a line at that spot.
            if (i != maxScaleCount - 1){//最后一段之外的竖线刻度
                canvas.drawLine(startVerX,startVerY,stopVerX,stopVerY,commonPaint);
            }
            // 每6段画一条粗竖线
            if (i % 6 == 5 && i != 1){//寻找4条大线
            // Reached for i = 5, 11, 17 and 23, so thick ticks mark every sixth boundary; for
            // example, i = 11 draws at x = 12*scaleWidth, over the thin line drawn just above.
            canvas.drawLine(startVerX,startVerY,stopVerX,stopVerY,strongPaint);
        }else {
                canvas.drawLine(startVerX,startVerY,stopVerX,stopVerY,commonPaint);
            }
    }

    /**
     * 获取可绘制短线list
     * @return
     */
    public List<Boolean> getCheckedList() {
        // Returns the stored list itself, so any edits to it change what the next draw shows.
        return checkedList;
    }

    /**
     * 设置可绘制短线list，用于绘图
     * @param checkedList
     */
    public void setCheckedList(List<Boolean> checkedList) {
        // Keeps the caller's list by reference and does not request a redraw, so the change
        // appears on the next onDraw. A null list would fail at the size() call in drawScale.
        this.checkedList = checkedList;
    }
}
