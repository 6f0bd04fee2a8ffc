package app.payment;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateFilter extends RecyclerView.SimpleOnItemTouchListener {
    // Intercepts touches while the list is being dragged.
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING; idle or settling lists pass touches through.
        return recyclerView.getScrollState() == 1;
    }
}
