/*
 * Backs a review list with CommentHolder rows, keeping its own mutable list; setItems swaps the
 * contents and refreshes everything, while addItems appends a batch.
 */
package ru.drarerex.save_time.ui.card.comments.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsProductReview
import ru.drarerex.core_ui.utils.replaceWith

class CommentsAdapter : RecyclerView.Adapter<CommentHolder>() {
    private val items = mutableListOf<GoodsProductReview>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        return CommentHolder.create(parent)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(items: List<GoodsProductReview>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    fun addItems(items: List<GoodsProductReview>) {
        this.items.addAll(items)
        // The start is the old size: 10 items plus 5 new gives size 15, so 5 rows are inserted at
        // 10.
        notifyItemRangeInserted(this.items.size - items.size, items.size)
    }
}
