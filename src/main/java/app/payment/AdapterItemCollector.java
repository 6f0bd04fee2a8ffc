/*
 * Collects card state emissions and pushes the item list of each one into the adapter owned by the
 * given card selection fragment, then returns Unit.
 */
package app.payment;

public final class AdapterItemCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final CardSelectionFragment fragment;

    public AdapterItemCollector(CardSelectionFragment cardSelectionFragment) {
        this.fragment = cardSelectionFragment;
    }

    @Override
    public final Object emit(Object o, kotlin.coroutines.Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than CardsState.
        CardsState cardsState = (CardsState) o;
        ItemsAdapter itemsAdapter = this.fragment.adapter;
        itemsAdapter.submitItems(cardsState.items);
        return kotlin.Unit.INSTANCE;
    }
}
