/*
 * Binds one menu item's name to a text view and styles it as selected or not. create inflates the
 * layout, and each tap reports the holder's current adapter position to the click callback.
 */
package ru.drarerex.market.ui.custom_view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.ShopMetadataMenuItem
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketMenuBinding

class MenuItemHolder private constructor(
    private val binding: ItemMarketMenuBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // bindingAdapterPosition is read at tap time, so the index stays correct after the holder
        // is reused for another row.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: ShopMetadataMenuItem, isSelected: Boolean) {
        binding.textView.text = item.name
        // Both branches set the color and the background, so a reused holder loses the other
        // state's look.
        if (isSelected) {
            binding.textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_1e2238))
            binding.textView.setBackgroundResource(R.drawable.rect_white_24)
        } else {
            binding.textView.setTextColor(Color.WHITE)
            binding.textView.background = null
        }
    }

    companion object {

        fun create(parent: ViewGroup, onClick: (Int) -> Unit): MenuItemHolder {
            return MenuItemHolder(
                ItemMarketMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick
            )
        }
    }
}
