/*
 * Builds one dashboard row of category tiles inside a RecyclerView cell. bind clears the row and
 * adds exactly maxColumnsCount equally weighted children: a tile for each category at that index,
 * and an empty Space for each slot past the end of the list. Short rows therefore keep the same
 * column widths as full rows. Each tile loads its image with Glide using centre crop plus rounded
 * corners and reports clicks as the holder's adapter position and the column index. Instances are
 * built through create.
 */
package ru.drarerex.goods.ui.dashboard.adapter.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.bumptech.glide.load.MultiTransformation

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ru.drarerex.core.model.network.GoodsCategory
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsCategoriesBlockBinding
import ru.drarerex.goods.databinding.ItemGoodsCategoryBinding
import ru.drarerex.goods.model.DashboardItem

import com.bumptech.glide.load.resource.bitmap.CenterCrop

class CategoriesHolder private constructor(
    private val binding: ItemGoodsCategoriesBlockBinding,
    private val onCategoryClick: (Int, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val layoutInflater = LayoutInflater.from(itemView.context)

    private fun addBoundCategoryView(parent: ViewGroup, index: Int, item: GoodsCategory) {
        // Weight 1 with no fixed width lets every child share the row width equally, the same way
        // the spacer children do.
        val binding = ItemGoodsCategoryBinding.inflate(layoutInflater, parent, false).apply {
            root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            // The position is read when the click happens, not at bind time, so it reflects where
            // the holder currently sits in the adapter.
            root.setOnClickListener { onCategoryClick(bindingAdapterPosition, index) }
        }

        // The corner radius comes from a dimension resource truncated to whole pixels, and the
        // corner margin is 0.
        val transform = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(itemView.resources.getDimension(R.dimen.size_12).toInt(), 0)
        )
        Glide
            .with(itemView.context)
            .load(item.image)
            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(transform))
            .into(binding.imageView)

        binding.textView.text = item.name

        parent.addView(binding.root)
    }

    private fun addBoundSpace(parent: ViewGroup) {
        val space = Space(itemView.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        }
        parent.addView(space)
    }

    fun bind(item: DashboardItem.Categories) {
        // Holders are recycled, so old children must be removed first; otherwise each bind would
        // append another full set of tiles.
        binding.root.removeAllViews()
        // Example: with maxColumnsCount 4 and two categories, indices 0 and 1 get tiles and 2 and
        // 3 get spaces; categories beyond maxColumnsCount are not shown.
        for (i in 0 until item.maxColumnsCount) {
            val category = item.items.getOrNull(i)
            if (category == null) {
                addBoundSpace(binding.root)
            } else {
                addBoundCategoryView(binding.root, i, category)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int, Int) -> Unit) =
            CategoriesHolder(
                ItemGoodsCategoriesBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick
            )
    }

}
