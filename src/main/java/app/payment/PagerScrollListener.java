/*
 * Scroll listener that tells a CardSnapHelper's position listener which item scrolling settled on.
 * It reports only on the change to idle after a non-idle state. It uses the helper's target
 * position or, when that is -1, the adapter position of the centre view.
 */
package app.payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerScrollListener extends RecyclerView.OnScrollListener {
    public final CardSnapHelper owner;

    public PagerScrollListener(CardSnapHelper snapHelper) {
        this.owner = snapHelper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int newState) {
        View findCenterView;
        int childAdapterPosition;
        super.onScrollStateChanged(rv, newState);
        CardSnapHelper snapHelper = this.owner;
        snapHelper.getClass();
        boolean z = false;
        // 0 is RecyclerView.SCROLL_STATE_IDLE. The scrolling flag, left by the previous call,
        // stops repeated idle calls from reporting twice.
        if (newState == 0) {
            SnapPositionListener listener = snapHelper.positionListener;
            if (listener != null && snapHelper.scrolling) {
                int i = snapHelper.targetPosition;
                if (i != -1) {
                    listener.onPositionSelected(i);
                } else {
                    RecyclerView.LayoutManager layoutManager = snapHelper.recyclerView.getLayoutManager();
                    // Nothing is reported when there is no layout manager, no centre view, or the
                    // view has no adapter position.
                    if (layoutManager != null && (findCenterView = snapHelper.findCenterView(layoutManager, false)) != null && (childAdapterPosition = snapHelper.recyclerView.getChildAdapterPosition(findCenterView)) != -1) {
                        snapHelper.positionListener.onPositionSelected(childAdapterPosition);
                    }
                }
            }
        }
        if (newState != 0) {
            z = true;
        }
        // Updated only after the report, so the check above sees the state from before this call.
        snapHelper.scrolling = z;
    }
}
