/*
 * Flow collector that reacts to each emitted set of selected items. It shows or hides the
 * selection panel, then hands the set, converted to a list, to the owner's adapter.
 */
package app.payment;

import java.util.Set;

import androidx.recyclerview.widget.ListAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SelectionCollector implements FlowCollector {

    public final SelectionScreenBinding binding;

    public final SelectionScreen owner;

    public SelectionCollector(SelectionScreen fragment, SelectionScreenBinding binding) {
        this.binding = binding;
        this.owner = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Set set = (Set) obj;

        // An empty set makes the panel INVISIBLE (4), so it keeps its layout space; any other set
        // makes it VISIBLE (0).
        binding.selectionPanel.setVisibility(set.isEmpty() ? 4 : 0);

        ListAdapter adapter = owner.adapter;
        if (adapter == null) {
            adapter = null;
        }
        // The list order follows the set's iteration order.
        adapter.submitList(CollectionsKt.toList(set));
        return Unit.INSTANCE;
    }
}
