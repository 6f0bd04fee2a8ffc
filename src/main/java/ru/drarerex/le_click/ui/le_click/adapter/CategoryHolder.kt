/*
 * Shows one category row. create inflates the small category layout. The init block reports the
 * clicked row's adapter position through onCategoryClick. bind loads the category image with
 * rounded corners and sets the name text.
 */
package ru.drarerex.le_click.ui.le_click.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.ItemLeClickCategorySmallBinding
import ru.drarerex.le_click.model.LeClickItem

class CategoryHolder(
    private val binding: ItemLeClickCategorySmallBinding,
    onCategoryClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onCategoryClick: (position: Int) -> Unit
        ): CategoryHolder {
            return CategoryHolder(
                ItemLeClickCategorySmallBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onCategoryClick
            )
        }
    }

    init {
        itemView.setOnClickListener {
            // The position is read at click time, so it stays correct after items move.
            onCategoryClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: LeClickItem.Category) {
        // The corner radius comes from R.dimen.size_10, truncated to whole pixels by toInt. The
        // second argument, 0, is the corner margin.
        Glide.with(itemView).load(item.category.image)
            .apply(
                RequestOptions.bitmapTransform(
                RoundedCornersTransformation(itemView.resources.getDimension(R.dimen.size_10).toInt(), 0)
                )
            )
            .into(binding.imageView)
        binding.nameTextView.text = item.category.name
    }
}
