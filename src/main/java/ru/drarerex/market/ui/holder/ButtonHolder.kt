/*
 * Shows a dashboard block as a button made of a title and an icon, and reports taps as the row's
 * adapter position. Rows are built only through create; bind fills the text and loads the icon
 * with Glide, tied to the row view.
 */
package ru.drarerex.market.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.MarketDashboardBlock
import ru.drarerex.market.databinding.ItemMarketButtonBinding

internal class ButtonHolder private constructor(
    private val binding: ItemMarketButtonBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read at tap time, so it stays correct after items shift.
        itemView.setOnClickListener {
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: MarketDashboardBlock) {
        // Glide is keyed to itemView here, so the load follows the row view rather than only its
        // context.
        binding.textView.text = item.title

        Glide
            .with(itemView)
            .load(item.icon)
            .into(binding.imageView)
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): ButtonHolder {
            val binding = ItemMarketButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return ButtonHolder(binding, onClick)
        }
    }
}
