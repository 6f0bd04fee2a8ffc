/*
 * Shows one raffle prize as the wide list card, with its name, a main image, and the partner logo
 * and name. The adapter builds it through create, which inflates the layout without attaching it
 * to the parent. The click listener is set once at construction and reports the holder's current
 * adapter position, so the holder can be rebound to other items without setting it again.
 */
package ru.drarerex.raffles.ui.raffles.page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.raffles.databinding.ItemRafflesBigBinding

class RaffleBigHolder private constructor(
    private val binding: ItemRafflesBigBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: RafflePrizeFull) {
        binding.title.text = item.name

        // Takes the first non-null mobile image, trying column 1, then 2, 3 and 4. For example, if
        // col1Images is null and col2Images.mobile is set, the column 2 image loads.
        val url =
            item.images?.col1Images?.mobile ?: item.images?.col2Images?.mobile ?: item.images?.col3Images?.mobile ?: item.images?.col4Images?.mobile
        Glide.with(itemView)
            .load(url)
            .into(binding.imageMain)

        Glide.with(itemView)
            .load(item.partner?.logo)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.partnerIcon)

        binding.partnerName.text = item.partner?.name
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit,
        ): RaffleBigHolder {
            val binding = ItemRafflesBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RaffleBigHolder(binding, onClick)
        }

    }

}
