/*
 * Renders one SaveTimeProduct as a card in a RecyclerView and reports taps on the card and on its
 * action button as adapter positions. create inflates the layout and fixes the card width before
 * the holder exists. The click listeners are set once in init, while bind runs on every reuse and
 * rewrites each bound view, so each card shows only the current item.
 */
package ru.drarerex.save_time.ui.products.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.ItemSaveTimeProductBinding

class ProductHolder private constructor(
    private val binding: ItemSaveTimeProductBinding,
    onClick: (Int) -> Unit,
    onActionClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // The position is read when the tap happens, not saved in bind, so it stays right
            // after items shift. It is passed on unchecked and is RecyclerView.NO_POSITION (-1)
            // when the holder no longer maps to an item.
            onClick(bindingAdapterPosition)
        }
        binding.actionButton.setOnClickListener {
            onActionClick(bindingAdapterPosition)
        }
    }

    fun bind(item: SaveTimeProduct) {
        // A Glide request tied to itemView replaces any earlier request on imageView, so a
        // recycled card does not end up with the previous product's image; the placeholder shows
        // while loading.
        Glide.with(itemView)
            .load(item.image)
            .placeholder(R.drawable.placeholder_product)
            .into(binding.imageView)

        binding.badgeTextView.text = item.badge
        // Hidden for null, empty or whitespace-only badges, e.g. "  " hides it.
        binding.badgeTextView.isVisible = item.badge.isNullOrBlank().not()
        binding.costTextView.text = item.price
        binding.oldCostTextView.text = item.oldPrice
        // Unlike the badge, only null hides the old price; an empty string still leaves the view
        // visible.
        binding.oldCostTextView.isVisible = item.oldPrice != null
        binding.nameTextView.text = item.name
        binding.actionButton.text = item.btnLabel
        // Both branches set text color and background because a reused holder's button would
        // otherwise keep the look of the last item bound to it. No cartItem gives white text on
        // rect_purple2_6; with a cartItem it gets grey_707c9b on rect_grey4_6.
        if (item.cartItem == null) {
            binding.actionButton.setTextColor(Color.WHITE)
            binding.actionButton.setBackgroundResource(R.drawable.rect_purple2_6)
        } else {
            binding.actionButton.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_707c9b
                )
            )
            binding.actionButton.setBackgroundResource(R.drawable.rect_grey4_6)
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit,
            onActionClick: (Int) -> Unit,
            fillWidth: Boolean
        ): ProductHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemSaveTimeProductBinding.inflate(inflater, parent, false)
            // MATCH_PARENT lets the card span the list. Otherwise getDimension returns pixels as a
            // Float and toInt truncates, e.g. 430.5 becomes 430.
            val width = if (fillWidth) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                parent.resources.getDimension(R.dimen.size_164).toInt()
            }
            // Replacing the params set by inflation applies the chosen width and keeps the height
            // wrapped to content.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return ProductHolder(binding, onClick, onActionClick)
        }
    }
}
