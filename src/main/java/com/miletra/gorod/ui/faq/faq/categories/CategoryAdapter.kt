/*
 * Keeps its own list of categories for the RecyclerView and maps a holder's click position back to
 * a category id for onItemClick.
 */
package com.miletra.gorod.ui.faq.faq.categories

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.AboutCategory
import ru.drarerex.core_ui.utils.replaceWith

class CategoryAdapter(private val onItemClick: (id: Long) -> Unit) :
    RecyclerView.Adapter<CategoryHolder>() {

    private val _data = mutableListOf<AboutCategory>()
    val data: List<AboutCategory> get() = _data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        return CategoryHolder.create(parent) {
            // getOrNull drops a click whose position is -1 (RecyclerView.NO_POSITION) or beyond
            // the current list.
            _data.getOrNull(it)?.id?.let { id -> onItemClick(id) }
        }
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(_data[position])
    }

    override fun getItemCount(): Int {
        return _data.size
    }

    fun setData(data: List<AboutCategory>) {
        _data.replaceWith(data)
        // Refreshes every row; there is no item diffing.
        notifyDataSetChanged()
    }
}
