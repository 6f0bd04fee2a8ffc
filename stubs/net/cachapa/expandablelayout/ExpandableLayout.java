// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (ExpandableLayout 2.9.x, not served
// here). Only the members the code calls; it expands and collapses at once (no animation): a
// collapsed layout is GONE, an expanded one VISIBLE, and the listener hears the final fraction.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public interface State { int COLLAPSED = 0; int COLLAPSING = 1; int EXPANDING = 2; int EXPANDED = 3; }

    public interface OnExpansionUpdateListener { void onExpansionUpdate(float expansionFraction, int state); }

    private boolean expanded;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) { this(context, null); }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() { return expanded; }

    public void toggle() { setExpanded(!expanded); }

    public void expand() { setExpanded(true); }

    public void collapse() { setExpanded(false); }

    public void setExpanded(boolean expand) { setExpanded(expand, true); }

    public void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        setVisibility(expand ? View.VISIBLE : View.GONE);
        if (listener != null) listener.onExpansionUpdate(expand ? 1f : 0f, expand ? State.EXPANDED : State.COLLAPSED);
    }

    public void setDuration(int duration) {}

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) { this.listener = listener; }
}
