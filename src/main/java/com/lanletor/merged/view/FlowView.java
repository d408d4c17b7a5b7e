/*
 * Draws a half-circle gauge: a stroked arc centred in the view, five ticks with labels around it,
 * and a triangular pointer that rotates to a chosen slot. Sizes and colours come from styled
 * attributes, which the constructor reads once. setSpeed picks a slot, looks up its angle and
 * starts a spring-interpolated animation from the last settled angle. Each animation frame stores
 * the angle in percent and invalidates, so onDraw redraws the arc, the labels and the pointer, in
 * that order. setScaleText replaces the default labels and needs a mutable list, because it
 * inserts two entries into it.
 */
package com.lanletor.merged.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanletor.merged.R;

import java.util.Arrays;
import java.util.List;

/**
 * 仪表盘view
 */
public class FlowView extends View {
    private Paint paint;
    private Paint textPaint;
    private RectF rectF;
    private Path path;
    /**
     * 开始角度
     */
    private float startAngle = 180;
    /**
     * 所占角度
     */
    private float sweepAngle = 180;
    /**
     * 圆弧宽度
     */
    private int arcWidth;
    /**
     * 刻度距离外圆弧偏离值
     */
    private int offset;
    /**
     * 内半径
     */
    private int radius;
    /**
     * 圆弧颜色
     */
    private int part1Color;
    /**
     * 文字颜色
     */
    private int scaleFontColor;
    /**
     * 文字尺寸
     */
    private int scaleFontSize;

    /**
     * 文本数据内容
     */
    private List<String> scaleText;
    /**
     * One entry per slot, matching the five angles. No text is ever drawn for index 2.
     */
    private String[] scaleDefaultText = new String[] {"00.00万", "00.00万", "", "00.00万", "新车"};
    /**
     * 当前位置
     */
    private int pos = 0;
    private ValueAnimator valueAnimator;
    private long animatorDuration;
    /**
     * 偏移角度
     */
    private float percent;
    /**
     * Pointer rotation for each slot, in degrees clockwise from pointing left: 15 is just above
     * left, 90 is straight up, and 165 is just above right. The tick rotations in drawScale
     * produce the same angles.
     */
    private float[] angles = new float[] {15, 52.5f, 90, 127.5f, 165};
    /**
     * 旧点
     */
    private float oldPercent = 0;
    /**
     * 数值
     */
    private float speed = 30.0f;
    private final Rect mBound;
    /**
     * 插补器
     */
    private TimeInterpolator interpolator;

    public FlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        interpolator = new SpringInterpolator();
        //自定义属性并赋值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowView, defStyleAttr, 0);
        // Only attributes actually set in XML are iterated, so the default values passed below
        // never apply. Any attribute that is absent leaves its field at 0, which gives zero sizes
        // and transparent colours.
        final int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.FlowView_arcWidth:
                    arcWidth = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue
                            .COMPLEX_UNIT_DIP, 16f, context.getResources().getDisplayMetrics()));
                    break;
                case R.styleable.FlowView_offset:
                    offset = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue
                            .COMPLEX_UNIT_DIP, 16f, context.getResources().getDisplayMetrics()));
                    break;
                case R.styleable.FlowView_radius:
                    radius = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue
                            .COMPLEX_UNIT_DIP, 16f, context.getResources().getDisplayMetrics()));
                    break;
                case R.styleable.FlowView_part1Color:
                    part1Color = typedArray.getColor(attr, 0xFFFFFFFF);
                    break;
                case R.styleable.FlowView_scaleFontColor:
                    scaleFontColor = typedArray.getColor(attr, 0xFFFFFFFF);
                    break;
                case R.styleable.FlowView_scaleFontSize:
                    scaleFontSize = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue
                            .COMPLEX_UNIT_SP, 16f, context.getResources().getDisplayMetrics()));
                    break;
            }
        }
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        rectF = new RectF();
        path = new Path();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // The size is fixed here. The colour is overwritten for each label in drawScale.
        textPaint.setTextSize(scaleFontSize);
        textPaint.setColor(scaleFontColor);
        mBound = new Rect();
        textPaint.getTextBounds(String.valueOf(speed), 0, String.valueOf(speed).length(), mBound);
    }

    public FlowView(Context context) {
        this(context, null);
    }

    public FlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Diameter plus one stroke width, because half the stroke sticks out on each side.
        // Example: radius 100 and arcWidth 16 give 216.
        int wrapContent = radius * 2 + arcWidth;

        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : wrapContent, heightMode ==
                MeasureSpec.EXACTLY ? heightSize : wrapContent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画弧线
        drawArc(canvas);
        //刻度以及文字
        drawScale(canvas);
        //旋转表盘
        drawPointer(canvas);
    }

    /**
     * 画弧
     */
    private void drawArc(Canvas canvas) {
        paint.setColor(part1Color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
        int center = getWidth() / 2;
        int centerY = getHeight() / 2;
        // The arc starts at 180 degrees (the leftmost point) and sweeps 180 degrees clockwise
        // through the top, so only the upper half is drawn.
        rectF.set(center - radius, centerY - radius, center + radius, centerY + radius);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
        paint.setColor(0xffffffff);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), 10, paint);
    }

    /**
     * 画刻度值
     */
    private void drawScale(Canvas canvas) {
        // Labels are offset by the width of the first label, which assumes they all have about the
        // same width. Until scaleText is set, the default labels are drawn.
        List<String> scaleText = this.scaleText != null ? this.scaleText : Arrays.asList(scaleDefaultText);
        // The width of the first label is used to shift every left-side label.
        float width = textPaint.measureText(scaleText.get(0));
        canvas.save();
        paint.setColor(Color.parseColor("#3ABDF9"));
        paint.setStrokeWidth(3);
        //调整初始角度
        canvas.rotate(-45, rectF.centerX(), rectF.centerY());
        for (int i = 0; i < scaleText.size(); i++) {
            canvas.save();
            if (i == 0) {
                canvas.rotate(15, rectF.centerX(), rectF.centerY());
            } else if (i == scaleText.size()) {
                canvas.rotate(165, rectF.centerX(), rectF.centerY());
            } else {
                // For i from 1 to 4 this gives 52.5, 90, 127.5 and 165 degrees. Together with 15
                // for i=0, that matches angles.
                float a = 15f + i * 37.5f;
                canvas.rotate(a, rectF.centerX(), rectF.centerY());
            }
            // The offset from the centre is the same on both axes, -radius + arcWidth*8 - offset.
            // Example: radius 200, arcWidth 16 and offset 16 give -88. The 15-pixel tick runs from
            // there toward the centre.
            float startX = rectF.centerX() - radius + arcWidth * 8 - offset;
            float startY = rectF.centerY() - radius + arcWidth * 8 - offset;
            float stopX = startX + 15;
            float stopY = startY + 15;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            // The label of the current slot is red and the others are dark grey.
            if (pos == i) {
                textPaint.setColor(Color.parseColor("#F53F3B"));
            } else {
                textPaint.setColor(Color.parseColor("#333333"));
            }
            // Each label is rotated back around its tick so it reads level. The totals are
            // -45+15+30=0 for i=0, -45+52.5-7=0.5 for i=1, -45+127.5-82=0.5 for i=3 and
            // -45+165-120=0 for i=4. Left labels end width+35 pixels left of the tick, right
            // labels start 35 pixels right of it, and slot 2 gets no text.
            if (i == 0) {
                canvas.rotate(30, startX, startY);
                canvas.drawText(scaleText.get(i), startX - width - 35, startY + 10, textPaint);
            } else if (i == 1) {
                canvas.rotate(0 - 45 + 38, startX, startY);
                canvas.drawText(scaleText.get(i), startX - width - 35, startY - 10, textPaint);
            } else if (i == 3) {
                canvas.rotate(0 - 7 - 75, startX, startY);
                canvas.drawText(scaleText.get(i), startX + 35, startY - 10, textPaint);
            } else if (i == 4) {
                canvas.rotate(0 - 82 - 38, startX, startY);
                canvas.drawText(scaleText.get(i), startX + 35, startY + 10, textPaint);
            }
            canvas.restore();
        }
        // Pairs with the save made before the loop.
        canvas.restore();
    }

    /**
     * 画指针
     */
    private void drawPointer(Canvas canvas) {
        paint.setColor(Color.parseColor("#F53F3B"));
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        // At 0 degrees the triangle points left. The current animated angle turns it clockwise
        // around the arc centre.
        canvas.rotate(percent, rectF.centerX(), rectF.centerY());
        Path path = new Path();
        path.moveTo(rectF.centerX(), rectF.centerY() - 10);
        // The tip lies half a radius left of the centre, and the base is 20 pixels tall across the
        // centre.
        path.lineTo(rectF.centerX() - radius / 2f, rectF.centerY());
        path.lineTo(rectF.centerX(), rectF.centerY() + 10);
        path.close();
        canvas.drawPath(path, paint);
        //圆心
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), 10, paint);
        paint.setColor(Color.parseColor("#FAFAFA"));
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), 5, paint);
        canvas.restore();
    }

    /**
     * 设置当前档位并旋转指针
     */
    public void setSpeed(int roate) {
        // roate must be 0 to 4, because angles has five entries. Any other value throws
        // ArrayIndexOutOfBoundsException.
        pos = roate;
        percent = angles[roate];
        setAnimator(percent);
    }

    /**
     * 执行动画
     */
    private void setAnimator(float percent) {
        // Cancelling fires the previous animation's end listener. That sets oldPercent to the
        // previous target, so the new animation starts from there.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // The cast truncates before the multiply, giving 10 ms per whole degree. Example: 90 to 15
        // gives 750 ms, and 15 to 52.5 gives 37*10=370 ms.
        animatorDuration = (long) Math.abs(percent - oldPercent) * 10;
        valueAnimator = ValueAnimator.ofFloat(oldPercent, percent).setDuration(animatorDuration);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writes the field that drawPointer reads on the redraw requested next.
                FlowView.this.percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Here percent is the setAnimator parameter, so oldPercent becomes the target
                // angle even if the animation was cancelled.
                oldPercent = percent;
            }
        });
        valueAnimator.start();
    }

    public void setScaleText(List<String> scaleText) {
        // The list must be mutable and hold at least three labels. For example, [a, b, c] becomes
        // [a, b, "", c, "新车"], which gives five slots.
        scaleText.add(2, "");
        scaleText.add(4, "新车");
        this.scaleText = scaleText;
    }
}
