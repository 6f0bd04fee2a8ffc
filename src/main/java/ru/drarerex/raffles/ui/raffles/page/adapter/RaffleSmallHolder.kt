/*
 * Shows one raffle prize as the narrow list card, with the same fields and click wiring as the
 * wide card but its own layout. It is built through create and reports taps by its current adapter
 * position, which the adapter then shifts past the header row.
 */
package ru.drarerex.raffles.ui.raffles.page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.raffles.databinding.ItemRafflesSmallBinding

class RaffleSmallHolder private constructor(
    private val binding: ItemRafflesSmallBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: RafflePrizeFull) {
        binding.title.text = item.name

        // Tries the column 2 mobile image first, then columns 1, 3 and 4, so the narrow card
        // prefers a different image from the wide card.
        val url =
            item.images?.col2Images?.mobile ?: item.images?.col1Images?.mobile ?: item.images?.col3Images?.mobile ?: item.images?.col4Images?.mobile
        Glide.with(itemView)
            .load(url)
            .into(binding.imageMain)

        // The logo is loaded as delivered, with no circle crop.
        Glide.with(itemView)
            .load(item.partner?.logo)
            .into(binding.partnerIcon)

        binding.partnerName.text = item.partner?.name
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit,
        ): RaffleSmallHolder {
            val binding = ItemRafflesSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RaffleSmallHolder(binding, onClick)
        }

    }

}
