/*
 * Draws a grey full circle as the track, then a blue arc starting at the top whose sweep is
 * percent times 3.6 degrees, then the number with a % sign centred. setTargetPercent only stores
 * the value and invalidates, so the change appears on the next onDraw with no animation.
 */
package com.RalreRa.JiaZhang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring filled clockwise from the top by a percentage, with the number in the middle.
 */
public class PercentageRing extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Cached screen density, used to turn the dp sizes below into pixels.
     */
    private final float density;
    private int percent;

    public PercentageRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
        textPaint.setColor(Color.parseColor("#2F7BF6"));
    }

    /**
     * The value is not clamped; 100 sweeps 360 degrees and 50 sweeps 180.
     */
    public void setTargetPercent(int targetPercent) {
        percent = targetPercent;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 100 dp by default. resolveSize lets an exact parent size win, and lets an at-most limit
        // shrink it.
        int size = (int) (100 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval, so subtracting a full stroke width leaves half a
        // stroke of margin. For example, a 300 px view at density 3 gives 150 - 24 = 126.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#2F7BF6"));
        // -90 degrees is twelve o'clock; 25 percent sweeps 90 degrees, ending at three o'clock.
        canvas.drawArc(oval, -90, percent * 3.6f, false, ringPaint);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centred on cy.
        canvas.drawText(percent + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
