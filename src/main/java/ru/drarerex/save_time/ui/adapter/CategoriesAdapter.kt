/*
 * Displays SaveTimeCategory items as CategoryHolder rows in a RecyclerView, from a list the
 * adapter keeps and refills only through setItems. The fillWidth flag fixed at construction is
 * passed to every holder created, along with onItemClick, whose Int argument comes from the
 * holder.
 */
package ru.drarerex.save_time.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.save_time.ui.holder.CategoryHolder

class CategoriesAdapter(
    private val fillWidth: Boolean,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<CategoryHolder>() {

    private val items = ArrayList<SaveTimeCategory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        return CategoryHolder.create(parent, onItemClick, fillWidth)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<SaveTimeCategory>) {
        // Every row is rebound after the swap, since notifyDataSetChanged gives no finer change
        // detail.
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

}
