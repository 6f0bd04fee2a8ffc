package app.payment;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateFilter extends RecyclerView.SimpleOnItemTouchListener {
    // Intercepts touches while the list is being dragged.
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Idle or settling lists pass touches through.
        return recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
    }
}
