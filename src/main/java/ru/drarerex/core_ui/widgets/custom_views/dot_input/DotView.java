/*
 * One dot of the input row: a foreground image whose alpha shows the checked state, and an error
 * image switched between visible and gone. The checked field remembers the last state so that
 * animated calls can skip repeats. init forces the unchecked look straight after inflating.
 */
package ru.drarerex.core_ui.widgets.custom_views.dot_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.drarerex.core_ui.databinding.ViewDotBinding;
import ru.drarerex.core_ui.utils.ViewExtKt;

public final class DotView extends FrameLayout {
    private boolean checked;
    private ViewDotBinding binding;

    public DotView(Context context) {
        super(context);
        init();
    }

    private final void init() {
        this.binding = ViewDotBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // checked starts false, so this call gets past the repeat check only because it does not
        // animate, and it sets the foreground alpha to 0.
        setChecked(false, false);
    }

    public final void clearError() {
        ViewExtKt.gone(this.binding.errorImageView);
    }

    public final void setChecked(boolean checked, boolean animate) {
        float alphaBy;
        float targetAlpha;
        // A repeated animated call with the same state does nothing, while a non-animated call
        // always applies the alpha again.
        if (this.checked == checked && animate) {
            return;
        }
        this.checked = checked;
        if (checked) {
            alphaBy = 0.0f;
        } else {
            alphaBy = 1.0f;
        }
        if (checked) {
            targetAlpha = 1.0f;
        } else {
            targetAlpha = 0.0f;
        }
        if (animate) {
            // The foreground fades to alpha 1 when checked or alpha 0 when unchecked over 300 ms.
            this.binding.foregroundImageView.animate().alphaBy(alphaBy).alpha(targetAlpha).setDuration(300L).start();
        } else {
            this.binding.foregroundImageView.setAlpha(targetAlpha);
        }
    }

    public final void setError() {
        ViewExtKt.visible(this.binding.errorImageView);
    }

    public DotView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public DotView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }
}
