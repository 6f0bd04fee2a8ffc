/*
 * Turns the first occurrence of a given word in the view's current text into a bold, colored,
 * clickable span. setClickableWord scans the plain text for the word, and initSpannable copies the
 * current text into a SpannableString, sets three spans over the match and puts the result back
 * with setText. Clicks go through the nested ClickableString to the listener that
 * onLinkClickListener held when the span was built, so set the text and the listener before
 * calling setClickableWord.
 */
package com.miletra.gorod.widgets.custom_views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.miletra.gorod.R;

/**
 * Текст, в котором первое вхождение слова выделяется и становится кликабельным
 */
public class LinkTextView extends AppCompatTextView {

    /**
     * Read only when a span is created; setting it later does not reach spans already in the text.
     */
    @Nullable
    private View.OnClickListener onLinkClickListener;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLinkClickListener(@Nullable View.OnClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
    }

    public void setClickableWord(String word) {
        setClickableWord(word, ContextCompat.getColor(getContext(), R.color.blue_2a83ff));
    }

    /**
     * Styles only the first exact, case-sensitive match of word in the current text. If word is
     * absent or empty, the text stays unchanged. color is applied as a color value, not as a
     * resource id.
     */
    public void setClickableWord(String word, int color) {
        String text = getText().toString();
        int textLength = getText().toString().length();
        int wordLen = word.length();
        boolean isEqual = false;

        // Each start index where the word still fits is compared char by char; for text "pay here"
        // and word "here", starts 0 to 4 are tried and the match at 4 gives the range 4 to 8.
        for (int i = 0; i + wordLen <= textLength; i++) {
            for (int j = 0; j < wordLen; j++) {
                if (text.charAt(i + j) == word.charAt(j)) {
                    isEqual = true;
                } else {
                    isEqual = false;
                    break;
                }
            }
            if (isEqual) {
                initSpannable(i, i + wordLen, color);
                return;
            }
        }
    }

    private void initSpannable(int start, int end, int color) {
        SpannableString spannable = new SpannableString(getText());
        spannable.setSpan(new ClickableString(onLinkClickListener), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // A ClickableSpan receives taps only through LinkMovementMethod; an existing one is kept,
        // and none is installed here when linksClickable is false.
        if (!(getMovementMethod() instanceof LinkMovementMethod) && getLinksClickable()) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }

        setText(spannable);
    }

    /**
     * Работа со спаном
     */
    private static class ClickableString extends ClickableSpan {

        private final View.OnClickListener onClickListener;

        ClickableString(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A null listener makes clicks a no-op while the word still looks like a link.
            if (onClickListener != null) {
                onClickListener.onClick(widget);
            }
        }
    }
}
