/*
 * Inflates a FAQ category title row with no click handling and writes the item's title into its
 * text view; the adapter builds it through create and calls bind each time the holder is reused.
 */
package ru.drarerex.help.ui.faq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.help.databinding.ItemHelpFaqCategoryTitleBinding
import ru.drarerex.help.model.FaqItem

class CategoryTitleViewHolder private constructor(
    private val binding: ItemHelpFaqCategoryTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The layout is inflated with attachToRoot false, because RecyclerView attaches the item
         * view to its parent itself.
         */
        fun create(parent: ViewGroup): CategoryTitleViewHolder {
            return CategoryTitleViewHolder(
                ItemHelpFaqCategoryTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(item: FaqItem.CategoryTitle) {
        binding.nameTextView.text = item.title
    }
}
