package app.payment;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Emitter that makes the card container clickable for the second card count state and not
 * clickable for the first one.
 */
public final class CardCountEmitter implements FlowCollector<CardCount> {
    public final CardContainer container;

    public CardCountEmitter(CardContainer container) {
        this.container = container;
    }

    @Override
    public Object emit(CardCount count, Continuation<? super Unit> continuation) {
        // The behaviour depends on the enum's declaration order, so reordering the CardCount
        // constants changes which state is clickable.
        int ordinal = count.ordinal();
        // Ordinal 1 makes the container clickable and focusable, ordinal 0 makes it neither, and
        // any other ordinal leaves it as it was.
        if (ordinal != 0) {
            if (ordinal == 1) {
                View cardContainer = container.container;
                cardContainer.setClickable(true);
                cardContainer.setFocusable(true);
            }
        } else {
            View cardContainer2 = container.container;
            cardContainer2.setClickable(false);
            cardContainer2.setFocusable(false);
        }
        return Unit.INSTANCE;
    }
}
