/*
 * Shows one category as a clickable cell with an image and a name. The create method sets the
 * cell's width from fillWidth before wrapping the binding, a click reports the current adapter
 * position, and bind loads the image with Glide and sets the name.
 */
package ru.drarerex.save_time.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.save_time.databinding.ItemSaveTimeCategoryBinding

class CategoryHolder private constructor(
    private val binding: ItemSaveTimeCategoryBinding,
    onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (position: Int) -> Unit,
            fillWidth: Boolean,
        ): CategoryHolder {
            val binding = ItemSaveTimeCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Replaces the inflated root's layout params: fillWidth true gives MATCH_PARENT width,
            // false gives WRAP_CONTENT, and the height always wraps content.
            binding.root.layoutParams = RecyclerView.LayoutParams(if (fillWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return CategoryHolder(
                binding = binding,
                onClick = onClick,
            )
        }

    }

    init {
        itemView.setOnClickListener {
            // The position comes from the adapter at click time, not from the last bind.
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: SaveTimeCategory) {
        Glide.with(itemView)
            .load(item.image)
            .into(binding.imageView)

        binding.textView.text = item.name
    }

}
