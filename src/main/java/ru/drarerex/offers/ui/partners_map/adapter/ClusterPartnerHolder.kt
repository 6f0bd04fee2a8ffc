/*
 * Shows one partner from a map cluster as a carousel card with a rounded logo and name, and
 * reports taps by adapter position. Instances come only from create, which inflates the card
 * layout. The click listener is set once at construction and reads the position when tapped, so a
 * recycled holder reports whichever item it currently shows.
 */
package ru.drarerex.offers.ui.partners_map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersMapCarouselBinding

class ClusterPartnerHolder private constructor(
    private val binding: ItemOffersMapCarouselBinding,
    onPartnerClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind time, so rebinding to
            // another item needs no new listener.
            onPartnerClick(bindingAdapterPosition)
        }
    }

    fun bind(clusterPartners: MapPoint) {
        // The partner may be null, so both the logo source and the name can be null; corners are
        // rounded by the size_8 dimension, converted to pixels and truncated to an int.
        Glide.with(itemView)
            .load(clusterPartners.partner?.logo)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        itemView.resources.getDimension(R.dimen.size_8).toInt()
                    )
                )
            )
            .into(binding.logoImageView)

        binding.nameTextView.text = clusterPartners.partner?.name
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onPartnerClick: (Int) -> Unit
        ): ClusterPartnerHolder {
            // Not attached to the parent here because RecyclerView attaches the holder's view
            // itself.
            val binding = ItemOffersMapCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ClusterPartnerHolder(binding, onPartnerClick)
        }
    }
}
