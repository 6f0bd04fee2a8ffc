/*
 * Wraps one inflated ItemFaqCategoryBinding row. It shows a category's name and reports clicks by
 * adapter position rather than by item, so the adapter looks up the category at click time.
 */
package com.miletra.gorod.ui.faq.faq.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.databinding.ItemFaqCategoryBinding
import ru.drarerex.core.model.network.AboutCategory

class CategoryHolder private constructor(
    private val binding: ItemFaqCategoryBinding,
    itemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // The position is read when the click happens and is -1 if the holder is no longer
            // bound, so the callback must handle that value.
            itemClick(bindingAdapterPosition)
        }
    }

    companion object {
        fun create(parent: ViewGroup, itemClick: (position: Int) -> Unit): CategoryHolder {
            val binding = ItemFaqCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CategoryHolder(binding, itemClick)
        }
    }

    fun bind(item: AboutCategory) {
        binding.categoryView.text = item.name
    }
}
