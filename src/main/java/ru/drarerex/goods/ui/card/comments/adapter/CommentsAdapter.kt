/*
 * Keeps the reviews shown in the comments list and builds a CommentHolder for each row. A reload
 * replaces the whole list, and a later page is appended at the end with a range insert
 * notification. Every holder shares the same report callback.
 */
package ru.drarerex.goods.ui.card.comments.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsProductReview
import ru.drarerex.core_ui.utils.replaceWith

class CommentsAdapter(
    private val onItemClick: (Long) -> Unit,
) : RecyclerView.Adapter<CommentHolder>() {

    private val items: MutableList<GoodsProductReview> = mutableListOf()

    fun setItems(items: List<GoodsProductReview>) {
        this.items.replaceWith(items)
        // A full refresh, since the replaced list may differ at any position.
        notifyDataSetChanged()
    }

    fun addItems(items: List<GoodsProductReview>) {
        this.items.addAll(items)
        // Insertion starts at the old size: with 10 items and 5 added, size becomes 15 and items
        // 10 to 14 are reported.
        notifyItemRangeInserted(this.items.size - items.size, items.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        return CommentHolder.create(parent, onItemClick)
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        holder.bind(items[position])
    }
}
