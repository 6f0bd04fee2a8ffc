/*
 * Builds a QuoteSpan, passing color, stripe width and gap width straight to its constructor.
 */
package ru.drarerex.core_ui.utils;

import android.text.style.QuoteSpan;

public final class QuoteSpanFactory {
    public static QuoteSpan createQuoteSpan(int color, int stripeWidth, int gapWidth) {
        return new QuoteSpan(color, stripeWidth, gapWidth);
    }
}
