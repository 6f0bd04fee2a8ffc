/*
 * Turns touch events on a container into either a drag-down-to-dismiss gesture or swipes passed on
 * to a view pager. ACTION_DOWN starts a gesture, and the first ACTION_MOVE fixes the direction in
 * isPager; firstMove guards that choice. Vertical moves drag and fade the container. ACTION_UP
 * either closes or animates back, and both ACTION_UP and ACTION_CANCEL call onResume and set
 * firstMove again for the next gesture.
 */
package ru.drarerex.core_ui.widgets;

import android.view.MotionEvent;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.drarerex.core_ui.utils.AnimationUtils;

import kotlin.Unit;

public final class SwipeGesturesInterceptor {
    private final ViewGroup container;
    private float startY;
    private float startX;
    /**
     * isPager keeps its value between gestures; only ACTION_DOWN and the first move of a gesture
     * rewrite it.
     */
    private boolean isPager;
    private boolean firstMove;
    private final Function0<Unit> onPause;
    private final Function0<Unit> onResume;
    private final Function0<Unit> onClose;
    private final Function1<MotionEvent, Unit> onViewPagerEvent;

    public SwipeGesturesInterceptor(ViewGroup container, Function0<Unit> onPause, Function0<Unit> onResume, Function0<Unit> onClose, Function1<? super MotionEvent, Unit> onViewPagerEvent) {
        this.container = container;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onClose = onClose;
        this.onViewPagerEvent = (Function1<MotionEvent, Unit>) onViewPagerEvent;
        this.firstMove = true;
    }

    public final boolean intercept(MotionEvent motionEvent) {
        boolean handled;
        int action = motionEvent.getAction();
        // ACTION_DOWN pauses, records the raw start point and treats the gesture as a pager swipe
        // until the first move decides.
        if (action == MotionEvent.ACTION_DOWN) {
            handled = true;
            this.onPause.invoke();
            this.startY = motionEvent.getRawY();
            this.startX = motionEvent.getRawX();
            this.isPager = true;
        } else if (action == MotionEvent.ACTION_UP) {
            handled = true;
            // On ACTION_UP, a downward drag past 40% of the container height closes;
            // anything shorter animates translation and alpha back over 200 ms.
            if ((motionEvent.getRawY() - this.startY) / this.container.getHeight() > 0.4d) {
                this.onClose.invoke();
            } else {
                AnimationUtils animationUtils = AnimationUtils.INSTANCE;
                animationUtils.playSameTime(animationUtils.getTranslationY(this.container, 0.0f, 200L), animationUtils.getFromAlpha(this.container, 200L)).start();
            }
            this.onResume.invoke();
            this.firstMove = true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            handled = false;
            this.onResume.invoke();
            this.firstMove = true;
        } else if (action != MotionEvent.ACTION_MOVE) {
            handled = false;
        } else {
            handled = true;
            if (this.firstMove) {
                this.firstMove = false;
                // the first move decides whether the gesture is horizontal (pager) or a vertical drag
                this.isPager = Math.abs(this.startX - motionEvent.getRawX()) >= Math.abs(this.startY - motionEvent.getRawY());
            }
            if (!this.isPager) {
                float rawY = motionEvent.getRawY();
                // Only downward drags move the view: its y is set to the drag distance and its
                // alpha falls in a straight line, so a 300 px drag on a 1000 px container gives y
                // 300 and alpha 0.7. Upward moves leave the last position in place.
                if (this.startY < rawY) {
                    this.container.setY(rawY - this.startY);
                    ViewGroup viewGroup = this.container;
                    viewGroup.setAlpha(1 - ((rawY - this.startY) / viewGroup.getHeight()));
                }
            }
        }
        // While isPager is set, every event is also forwarded to the pager, including down, up and
        // cancel, so the pager sees the whole gesture when the first move was horizontal.
        if (this.isPager) {
            this.onViewPagerEvent.invoke(motionEvent);
        }
        // The result is false only for ACTION_CANCEL and for actions other than down, up and move.
        return handled;
    }
}
