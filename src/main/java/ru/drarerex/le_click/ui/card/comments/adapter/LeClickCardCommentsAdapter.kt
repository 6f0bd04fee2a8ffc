/*
 * Holds the reviews shown in the list and creates one holder per row, and every holder shares the
 * same report callback.
 */
package ru.drarerex.le_click.ui.card.comments.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.LeClickRestaurantReview
import ru.drarerex.core_ui.utils.replaceWith

class LeClickCardCommentsAdapter(
    private val onItemClick: (id: Long?) -> Unit,
) : RecyclerView.Adapter<LeClickCardCommentHolder>() {

    private val items: MutableList<LeClickRestaurantReview> = mutableListOf()

    /**
     * Appends a page and notifies only the new range. With 10 items and 5 added, the size becomes
     * 15 and the range starts at 10 with a count of 5.
     */
    fun addItems(items: List<LeClickRestaurantReview>) {
        this.items.addAll(items)
        notifyItemRangeInserted(this.items.size - items.size, items.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces every item and redraws the whole list.
     */
    fun setItems(items: List<LeClickRestaurantReview>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LeClickCardCommentHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeClickCardCommentHolder {
        return LeClickCardCommentHolder.create(parent, onItemClick)
    }
}
