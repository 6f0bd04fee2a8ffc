/*
 * Inflates a tappable FAQ category row that shows the category name and reports taps to
 * onCategoryClick with the row's adapter position.
 */
package ru.drarerex.help.ui.faq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.help.databinding.ItemHelpFaqCategoryBinding
import ru.drarerex.help.model.FaqItem

class CategoryViewHolder private constructor(
    private val binding: ItemHelpFaqCategoryBinding,
    onCategoryClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, onCategoryClick: (Int) -> Unit): CategoryViewHolder {
            return CategoryViewHolder(
                ItemHelpFaqCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onCategoryClick
            )
        }
    }

    init {
        // The position is read when the tap happens rather than fixed in bind, so the callback
        // gets the row's current index even after items shift. It can be RecyclerView.NO_POSITION
        // (-1) while the row is being removed.
        binding.root.setOnClickListener { onCategoryClick(bindingAdapterPosition) }
    }

    fun bind(item: FaqItem.Category) {
        binding.nameTextView.text = item.name
    }
}
