/*
 * Renders a category tile as a name label plus an image with rounded corners loaded by Glide. Taps
 * report the holder's adapter position to the callback given to create.
 */
package ru.drarerex.le_click.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.drarerex.core.model.network.LeClickCategory
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.ItemLeClickCategorySmallBinding

class LeClickCategoryViewHolder(
    private val binding: ItemLeClickCategorySmallBinding,
    onCategoryClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onCategoryClick: (Int) -> Unit
        ): LeClickCategoryViewHolder {
            return LeClickCategoryViewHolder(
                ItemLeClickCategorySmallBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onCategoryClick
            )
        }
    }

    /**
     * bindingAdapterPosition is read when the tap happens, not at bind time, so the callback gets
     * the row's current place after list updates. RecyclerView gives NO_POSITION (-1) once the
     * holder is no longer bound.
     */
    init {
        itemView.setOnClickListener {
            onCategoryClick(bindingAdapterPosition)
        }
    }

    fun bind(category: LeClickCategory) {
        // The corner radius is R.dimen.size_10 cut to whole pixels. The second argument, 0, is the
        // margin, so the image keeps its full bounds.
        val rounded = RoundedCornersTransformation(
            itemView.resources.getDimension(R.dimen.size_10).toInt(), 0
        )
        val options = RequestOptions.bitmapTransform(rounded)
        Glide.with(itemView)
            .load(category.image)
            .apply(options)
            .into(binding.imageView)
        binding.nameTextView.text = category.name
    }
}
