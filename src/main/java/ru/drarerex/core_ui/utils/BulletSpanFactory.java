/*
 * Builds a BulletSpan, passing gap width, color and radius straight to its constructor.
 */
package ru.drarerex.core_ui.utils;

import android.text.style.BulletSpan;

public final class BulletSpanFactory {
    public static BulletSpan createBulletSpan(int gapWidth, int color, int radius) {
        return new BulletSpan(gapWidth, color, radius);
    }
}
