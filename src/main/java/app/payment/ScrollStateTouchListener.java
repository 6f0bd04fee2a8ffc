/*
 * Claims touch events while the list is being dragged, so item views stop receiving the gesture
 * during a scroll drag.
 */
package app.payment;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
    }
}
