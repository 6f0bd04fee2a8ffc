/*
 * Shows one banner image in a RecyclerView row and forwards taps as the row's adapter position.
 * Instances are built only through create, which inflates the row layout; bind then loads the
 * chosen image with Glide.
 */
package ru.drarerex.market.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.utils.firstOrNull
import ru.drarerex.market.databinding.ItemMarketBannerBinding

internal class BannerHolder private constructor(
    private val binding: ItemMarketBannerBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // moved reports where it is now.
        itemView.setOnClickListener {
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: BannerResponse) {
        // The image stored under the key "750x466" wins; if that key is absent, the result of
        // firstOrNull on the images map is used instead. If images is null, both sides are null
        // and a null URL reaches Glide.
        val imageUrl = item.images?.get("750x466") ?: item.images?.firstOrNull()

        Glide
            .with(itemView.context)
            .load(imageUrl)
            .into(binding.imageView)
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches the row
         * itself.
         */
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): BannerHolder {
            val binding = ItemMarketBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return BannerHolder(binding, onClick)
        }
    }
}
