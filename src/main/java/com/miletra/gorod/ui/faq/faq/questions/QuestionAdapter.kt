/*
 * Feeds a list of AboutItem entries to a RecyclerView, with one QuestionHolder per entry. Callers
 * replace the whole list through data, which refreshes every row.
 */
package com.miletra.gorod.ui.faq.faq.questions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.AboutItem
import ru.drarerex.core_ui.utils.replaceWith

class QuestionAdapter : RecyclerView.Adapter<QuestionHolder>() {

    private val items: MutableList<AboutItem> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionHolder {
        return QuestionHolder.create(parent)
    }

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The getter returns the backing list itself, so when a holder flips isExpanded on an item, it
     * changes the same object this adapter binds again later.
     */
    var data: List<AboutItem>
        get() = items
        set(value) {
            items.replaceWith(value)
            notifyDataSetChanged()
        }
}
