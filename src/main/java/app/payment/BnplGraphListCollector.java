/*
 * Reacts to each emitted list of plan items by feeding it to the fragment's adapter and switching
 * the screen between a price list and a parts graph. The fragment, stored in the field named
 * viewModel, supplies both the adapter and the shared scroll state filter. The binding supplies
 * the parts list and the graph view.
 */
package app.payment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class BnplGraphListCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BnplBinding binding;
    public final BnplGraphFragment viewModel;

    public BnplGraphListCollector(BnplGraphFragment viewModel, BnplBinding binding) {
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public final Object emit(Object o, kotlin.coroutines.Continuation continuation) {
        // The list is handed to the adapter before its first element is read, so the adapter is
        // updated even when the first call below throws NoSuchElementException on an empty list.
        List list = (List) o;
        ItemsAdapter itemsAdapter = this.viewModel.adapter;
        itemsAdapter.submitItems(list);
        // If first(list) yields a PriceItem, the touch filter is attached and the graph is hidden
        // (GONE). Otherwise the filter is removed and the graph is shown.
        if (kotlin.collections.CollectionsKt.first(list) instanceof PriceItem) {
            RecyclerView recyclerView = this.binding.partsList;
            ScrollStateFilter scrollStateFilter = this.viewModel.scrollStateFilter;
            // Removing the filter before adding it keeps repeated emissions from registering the
            // same filter more than once.
            recyclerView.removeOnItemTouchListener(scrollStateFilter);
            recyclerView.addOnItemTouchListener(scrollStateFilter);
            this.binding.graphView.setVisibility(8);
        } else {
            RecyclerView recyclerView2 = this.binding.partsList;
            ScrollStateFilter scrollStateFilter2 = this.viewModel.scrollStateFilter;
            // Removing a filter that is not registered is harmless, so this branch can run on any
            // emission.
            recyclerView2.removeOnItemTouchListener(scrollStateFilter2);
            this.binding.graphView.setVisibility(0);
            // The graph gets one part per list item: for example, a 4-item list gives showParts(4,
            // 0).
            this.binding.graphView.showParts(list.size(), 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
