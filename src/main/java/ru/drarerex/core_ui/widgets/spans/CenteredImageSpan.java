/*
 * Draws an ImageSpan's drawable vertically centered against the paint's font metrics, shifted by
 * fixed x and y offsets. Both getSize and draw fetch the drawable through getCachedDrawable, which
 * holds it behind a weak reference. getSize reports the drawable's right bound as the span's
 * width. It copies the paint's own metrics into fm, so the image never enlarges the line.
 */
package ru.drarerex.core_ui.widgets.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    private final float xOffset;
    private final float yOffset;

    /**
     * Weakly held, so the drawable can be collected and later re-fetched.
     */
    private WeakReference<Drawable> mDrawableRef;

    public CenteredImageSpan(Context context, @DrawableRes int drawableRes, float xOffset, float yOffset) {
        super(context, drawableRes);
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    private Drawable getCachedDrawable() {
        Drawable d = null;

        if (mDrawableRef != null) {
            d = mDrawableRef.get();
        }

        // Covers both the first call and a collected reference by fetching a fresh drawable.
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        // Saving and restoring confines the translate to this drawable so later text drawing is
        // unaffected.
        canvas.save();

        int drawableHeight = b.getIntrinsicHeight();
        int fontAscent = paint.getFontMetricsInt().ascent;
        int fontDescent = paint.getFontMetricsInt().descent;

        // Example: bottom 100, bounds bottom 40, height 40, ascent -30, descent 10 gives 60 + (40
        // - 10 - 30) / 2 = 60.
        int transty = bottom - b.getBounds().bottom + (drawableHeight - fontDescent + fontAscent) / 2;

        canvas.translate(x + xOffset, transty + yOffset);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt paintFontMetrics = paint.getFontMetricsInt();
            fm.ascent = paintFontMetrics.ascent;
            fm.descent = paintFontMetrics.descent;
            fm.top = paintFontMetrics.top;
            fm.bottom = paintFontMetrics.bottom;
        }

        return rect.right;
    }

}
