/*
 * Row of DotView children, four by default, that shows how many characters of a code have been
 * entered. update rebuilds the row from count, and check fills dots from the left while clearing
 * errors. clear empties every dot without animation, and setError marks every dot.
 */
package ru.drarerex.core_ui.widgets.custom_views.dot_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class DotInputView extends LinearLayout {
    private int count;

    public DotInputView(Context context) {
        super(context);
        this.count = 4;
        init();
    }

    /**
     * Returns null for a child that is not a DotView, and for an index outside the children, so
     * callers skip it.
     */
    private final DotView getDotAt(int index) {
        View childAt = getChildAt(index);
        if (childAt instanceof DotView) {
            return (DotView) childAt;
        }
        return null;
    }

    private final void init() {
        update();
    }

    private final void setCount(int count) {
        this.count = count;
        update();
    }

    private final void update() {
        // Removing all views first means a rebuild drops the old dots together with their checked
        // and error state.
        removeAllViews();
        for (int index = 0; index < this.count; index++) {
            addView(new DotView(getContext()));
        }
    }

    /**
     * check(2) on four dots checks dots 0 and 1 and unchecks dots 2 and 3, animating only the dots
     * whose state changes; a value of count or more checks them all.
     */
    public final void check(int checkedCount) {
        int count = this.count;
        for (int index = 0; index < count; index++) {
            DotView dotAt = getDotAt(index);
            if (dotAt != null) {
                dotAt.clearError();
            }
            DotView dotAt2 = getDotAt(index);
            if (dotAt2 != null) {
                dotAt2.setChecked(index < checkedCount, true);
            }
        }
    }

    /**
     * Passing animate false makes each dot drop to transparent even if it is already unchecked;
     * error marks are left as they are.
     */
    public final void clear() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            DotView dotAt = getDotAt(index);
            if (dotAt != null) {
                dotAt.setChecked(false, false);
            }
        }
    }

    public final void setError() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            DotView dotAt = getDotAt(index);
            if (dotAt != null) {
                dotAt.setError();
            }
        }
    }

    public DotInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.count = 4;
        init();
    }

    public DotInputView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.count = 4;
        init();
    }
}
