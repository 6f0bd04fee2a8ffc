/*
 * Lists filter chips, with an optional selected-category chip at position 0 that shifts every
 * filter index by one. displayedFilters holds sourceFilters reordered so the selected filter comes
 * first and the others keep their source order. The property setters update this order and send
 * fine-grained change notifications, which animate the moves. Clicks are turned back into model
 * objects through the same index offset.
 */
package ru.drarerex.offers.ui.offers.adapter.filters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Comparator
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.OffersFilter
import ru.drarerex.core_ui.utils.replaceWith

class FiltersAdapter(
    private val onCategoryDeselectClick: () -> Unit,
    private val onFilterClick: (OffersFilter) -> Unit
) : RecyclerView.Adapter<FilterHolder>() {

    var selectedCategory: CategoryResponse? = null
        set(value) {
            val oldValue = field
            field = value
            notifyCategoryChanged(oldValue, value)
        }

    /**
     * Runs in two passes. Source A,B,C with B selected is shown as B,A,C; setting C first moves B
     * from 0 to 1 (A,B,C), then moves C from 2 to 0 (C,A,B). Each moved chip is also rebound.
     */
    var selectedFilter: OffersFilter? = null
        set(value) {
            notifyFilterChanged(null, field)
            field = value
            notifyFilterChanged(value, value)
        }

    var sourceFilters: List<OffersFilter> = emptyList()
        set(value) {
            field = value
            displayedFilters.replaceWith(value)
            // Sorting with the current selection keeps a new list consistent with the selection
            // already set.
            displayedFilters.sortWith(FiltersComparator(value, selectedFilter))
            notifyDataSetChanged()
        }

    private val displayedFilters = mutableListOf<OffersFilter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        val onClick = when (viewType) {
            ItemType.CATEGORY.ordinal -> {
                { _: Int -> onCategoryDeselectClick() }
            }

            else -> {
                { position: Int ->
                    if (position != RecyclerView.NO_POSITION) {
                        // selectedCategory is read when the click happens, so the offset matches
                        // the current layout rather than the one at creation.
                        val index = position - if (selectedCategory != null) 1 else 0
                        onFilterClick(displayedFilters[index])
                    }
                }
            }
        }

        return FilterHolder.create(parent, onClick)
    }

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        when (getItemViewType(position)) {
            ItemType.CATEGORY.ordinal -> {
                selectedCategory?.let {
                    holder.bind(it)
                }
            }

            else -> {
                val index = position - if (selectedCategory != null) 1 else 0
                val filter = displayedFilters[index]
                holder.bind(filter, filter == selectedFilter)
            }
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        // The category chip adds one extra item ahead of the filters.
        if (selectedCategory != null) count++
        count += displayedFilters.count()
        return count
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && selectedCategory != null) {
            ItemType.CATEGORY.ordinal
        } else {
            ItemType.FILTER.ordinal
        }
    }

    private fun notifyCategoryChanged(
        oldValue: CategoryResponse?,
        newValue: CategoryResponse?,
    ) {
        // When both values are null, no notification is sent.
        if (oldValue == null && newValue != null) {
            notifyItemInserted(0)
        } else if (oldValue != null && newValue == null) {
            notifyItemRemoved(0)
        } else if (oldValue != null && newValue != null) {
            notifyItemChanged(0)
        }
    }

    private fun notifyFilterChanged(
        newValue: OffersFilter?,
        oldValue: OffersFilter?
    ) {
        val oldIndex =
            displayedFilters.indexOf(oldValue) + if (selectedCategory != null) 1 else 0
        displayedFilters.sortWith(FiltersComparator(sourceFilters, newValue))
        // With no filter to move, only the re-sort takes effect.
        if (oldValue == null) return
        val newIndex = displayedFilters.indexOf(oldValue) + if (selectedCategory != null) 1 else 0

        notifyItemMoved(oldIndex, newIndex)
        notifyItemChanged(newIndex)
    }

    private class FiltersComparator(
        private val sourceFilters: List<OffersFilter>,
        private val selectedFilter: OffersFilter?
    ) : Comparator<OffersFilter> {

        /**
         * The selected filter sorts before everything else; the rest compare by their index in
         * sourceFilters.
         */
        override fun compare(o1: OffersFilter, o2: OffersFilter): Int {
            return when {
                o1 == selectedFilter -> -1
                o1 != selectedFilter && o2 != selectedFilter -> {
                    sourceFilters.indexOf(o1)
                        .compareTo(sourceFilters.indexOf(o2))
                }

                else -> 1
            }
        }

    }

    companion object {

        /**
         * The ordinals serve as view types: CATEGORY is 0 and FILTER is 1.
         */
        private enum class ItemType {
            CATEGORY, FILTER
        }

    }

}
