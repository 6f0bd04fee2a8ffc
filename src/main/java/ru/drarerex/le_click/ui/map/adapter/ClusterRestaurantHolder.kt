/*
 * Renders one restaurant of a map cluster as a list row, with a Glide-loaded logo with rounded
 * corners and the name text. The holder is built only through create, and it reports a tap on a
 * row as that row's adapter position to the callback the adapter supplies.
 */
package ru.drarerex.le_click.ui.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.drarerex.core.model.network.LeClickClusterElement
import ru.drarerex.le_click.R
import ru.drarerex.le_click.databinding.ItemLeClickRestaurantClusterBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ClusterRestaurantHolder private constructor(
    private val binding: ItemLeClickRestaurantClusterBinding,
    onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // The position is read at tap time instead of being captured in bind, so it reflects
            // where the row sits in the adapter now.
            val position = bindingAdapterPosition
            onClick.invoke(position)
        }
    }

    fun bind(item: LeClickClusterElement) {
        with(binding) {
            // Glide.with(itemView) ties the load to this row's view. The corner radius is the
            // size_8 dimension in pixels, truncated to Int, with a margin of 0.
            Glide.with(itemView)
                .load(item.logo)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(
                            itemView.resources.getDimension(R.dimen.size_8).toInt(), 0
                        )
                    )
                )
                .into(logoImageView)

            nameTextView.text = item.name
        }
    }

    companion object {
        /**
         * The parent is passed to inflate so the row gets the right layout params, and
         * attachToParent is false because RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup, onClick: (position: Int) -> Unit) =
            ClusterRestaurantHolder(
                ItemLeClickRestaurantClusterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                onClick,
            )
    }
}
