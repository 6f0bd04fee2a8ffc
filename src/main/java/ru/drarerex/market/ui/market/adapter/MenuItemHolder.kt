/*
 * Renders one market menu entry in a RecyclerView and reports taps by adapter position. Instances
 * come only from create, which inflates the row without attaching it to the parent. The click
 * listener is set once in init and reads the position at tap time, so it follows the holder when
 * it is recycled to another row.
 */
package ru.drarerex.market.ui.market.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketMenuBinding

internal class MenuItemHolder private constructor(
    private val binding: ItemMarketMenuBinding,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, onClick: (position: Int) -> Unit): MenuItemHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemMarketMenuBinding.inflate(layoutInflater, parent, false)
            return MenuItemHolder(binding, onClick)
        }
    }

    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item left the
            // adapter before the tap was handled; it is passed to onClick as is.
            onClick(bindingAdapterPosition)
        }
    }

    /**
     * Both branches set the text color and the background, so a recycled holder keeps no highlight
     * from its previous row.
     */
    fun bind(title: String, selected: Boolean) {
        binding.textView.text = title
        val textView = binding.textView
        if (selected) {
            textView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_1e2238
                )
            )
            binding.textView.setBackgroundResource(R.drawable.rect_white_24)
        } else {
            textView.setTextColor(Color.WHITE)
            binding.textView.background = null
        }
    }
}
