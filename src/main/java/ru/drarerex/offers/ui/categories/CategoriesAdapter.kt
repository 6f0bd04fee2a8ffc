/*
 * Feeds a list of categories into a RecyclerView. Each row is built through CategoryViewHolder,
 * and the tapped row's position is passed to the callback given at construction.
 */
package ru.drarerex.offers.ui.categories

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.CategoryResponse

class CategoriesAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<CategoryViewHolder>() {

    var items: List<CategoryResponse> = listOf()
        set(value) {
            field = value
            // Assigning a new list redraws every row, with no diffing between the old and new
            // lists.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder.create(parent, onItemClick)
    }
}
