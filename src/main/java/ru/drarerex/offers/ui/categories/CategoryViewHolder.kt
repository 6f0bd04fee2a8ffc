/*
 * One grid cell for a category, showing the icon loaded by Glide and the name as text. The private
 * constructor forces creation through create, which inflates the cell layout and attaches the
 * click callback once per holder.
 */
package ru.drarerex.offers.ui.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.offers.databinding.ItemOffersCategoryBinding

class CategoryViewHolder private constructor(
    private val binding: ItemOffersCategoryBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read at tap time rather than bind time, so a recycled holder reports its
        // current row.
        itemView.setOnClickListener { onClick.invoke(bindingAdapterPosition) }
    }

    fun bind(category: CategoryResponse) {
        Glide
            .with(itemView)
            .load(category.icon)
            .into(binding.imageView)

        binding.titleTextView.text = category.name
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onCategoryClick: (Int) -> Unit
        ): CategoryViewHolder {
            val binding = ItemOffersCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return CategoryViewHolder(binding, onCategoryClick)
        }
    }
}
