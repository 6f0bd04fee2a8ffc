/*
 * Draws one row of round dots across the view's width. onMeasure fixes the height to the stroke
 * width plus the vertical padding on each side. onSizeChanged recomputes the dot centres each time
 * the size changes, and onDraw paints the stored points, so the points list is the only state that
 * layout and drawing share.
 */
package ru.drarerex.core_ui.widgets.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ru.drarerex.core_ui.R;

public final class DottedLineView extends View {
    /**
     * Dot centres in view pixels; onSizeChanged rebuilds the list and onDraw reads it.
     */
    private final List<PointF> points;
    private final Paint paint;
    private final float gap;
    private final float verticalPadding;

    public DottedLineView(Context context) {
        super(context);
        this.paint = new Paint();
        this.points = new ArrayList<PointF>();
        this.gap = getResources().getDimension(R.dimen.size_6);
        this.verticalPadding = getResources().getDimension(R.dimen.size_1);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.purple_F2E9FE));
        // The stroke width is also the dot diameter, because drawPoint with a round cap paints a
        // circle of that width.
        paint.setStrokeWidth(getResources().getDimension(R.dimen.size_4));
    }

    public DottedLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
        this.points = new ArrayList<PointF>();
        this.gap = getResources().getDimension(R.dimen.size_6);
        this.verticalPadding = getResources().getDimension(R.dimen.size_1);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.purple_F2E9FE));
        paint.setStrokeWidth(getResources().getDimension(R.dimen.size_4));
    }

    public DottedLineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.paint = new Paint();
        this.points = new ArrayList<PointF>();
        this.gap = getResources().getDimension(R.dimen.size_6);
        this.verticalPadding = getResources().getDimension(R.dimen.size_1);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.purple_F2E9FE));
        paint.setStrokeWidth(getResources().getDimension(R.dimen.size_4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PointF pointF : this.points) {
            canvas.drawPoint(pointF.x, pointF.y, this.paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width follows the spec's size whatever its mode, while the height always ignores the
        // spec.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), (int) (this.paint.getStrokeWidth() + (this.verticalPadding * 2)));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        float step = this.paint.getStrokeWidth() + this.gap;
        float widthF = width;
        // The width is divided into steps of diameter plus gap, rounded up, and the step is then
        // stretched so the dots span the whole width: a width of 105 with a step of 10 gives 11
        // segments of about 9.55 each.
        int segmentCount = ((int) (widthF / step)) + (widthF % step > 0.0f ? 1 : 0);
        float actualStep = widthF / segmentCount;
        float centerY = height / 2.0f;
        // The list is cleared before the guard so that a zero width leaves no stale dots.
        this.points.clear();
        if (segmentCount <= 0) {
            return;
        }
        int index = 0;
        while (true) {
            this.points.add(new PointF(index * actualStep, centerY));
            // The loop adds segmentCount + 1 points, from x 0 to x equal to the width, so both
            // ends get a dot: a width of 100 with a step of 10 gives 11 dots.
            if (index == segmentCount) {
                return;
            } else {
                index++;
            }
        }
    }
}
