/*
 * Receives each list emitted by a flow, hands it to the owner's adapter through submitItems, and
 * returns Unit so the collector never suspends.
 */
package app.payment;

import java.util.List;

public final class AdapterListCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final ListOwner owner;

    public AdapterListCollector(ListOwner listOwner) {
        this.owner = listOwner;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        List list = (List) value;
        ItemsAdapter adapter = this.owner.adapter;
        if (adapter == null) {
            adapter = null;
        }
        adapter.submitItems(list);
        return kotlin.Unit.INSTANCE;
    }
}
