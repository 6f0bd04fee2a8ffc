/*
 * Placeholder view with a title and a subtitle, inflated from a layout into this LinearLayout. The
 * text comes from the titleText and subtitleText XML attributes or from the setters; each setter
 * stores its value and pushes it to its TextView. setActive stores a flag and toggles the
 * visibility of the inflated content. Every constructor runs init first, because every update
 * method reads the binding that init creates.
 */
package ru.drarerex.core_ui.widgets.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.drarerex.core_ui.R;
import ru.drarerex.core_ui.databinding.ViewEmptyBinding;

public final class EmptyView extends LinearLayout {
    private ViewEmptyBinding binding;
    private boolean isActive;
    private String subtitleText;
    private String titleText;

    public EmptyView(Context context) {
        super(context);
        init(null);
    }

    private final void applyAttrs(AttributeSet attributeSet) {
        // Attributes that are missing come back as null and are shown as empty text. The finally
        // block recycles the array even if a setter throws.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.EmptyView, 0, 0);
        try {
            setTitleText(typedArray.getString(R.styleable.EmptyView_titleText));
            setSubtitleText(typedArray.getString(R.styleable.EmptyView_subtitleText));
        } finally {
            typedArray.recycle();
        }
    }

    private final void init(AttributeSet attributeSet) {
        // The binding must exist before applyAttrs runs, because the setters that applyAttrs calls
        // write straight into the binding's TextViews.
        this.binding = ViewEmptyBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (attributeSet != null) {
            applyAttrs(attributeSet);
        }
    }

    private final void updateSubtitle() {
        TextView textView = this.binding.subtitleTextView;
        String text = this.subtitleText;
        // A null value, whether never set or from a missing attribute, shows as an empty string
        // instead of leaving the old text.
        if (text == null) {
            text = "";
        }
        textView.setText(text);
    }

    private final void updateTitle() {
        TextView textView = this.binding.titleTextView;
        String text = this.titleText;
        if (text == null) {
            text = "";
        }
        textView.setText(text);
    }

    private final void updateVisibility() {
        // This hides the inflated root, not EmptyView itself. Nothing calls this until setActive,
        // so the content starts visible.
        this.binding.getRoot().setVisibility(this.isActive ? View.VISIBLE : View.GONE);
    }

    public final String getSubtitleText() {
        return this.subtitleText;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    /**
     * There is no check for an unchanged value; each call applies the visibility again.
     */
    public final void setActive(boolean isActive) {
        this.isActive = isActive;
        updateVisibility();
    }

    public final void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        updateSubtitle();
    }

    public final void setTitleText(String titleText) {
        this.titleText = titleText;
        updateTitle();
    }

    public EmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public EmptyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(attributeSet);
    }
}
