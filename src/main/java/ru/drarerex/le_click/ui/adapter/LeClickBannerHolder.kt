/*
 * Shows one banner image, loaded with Glide, in a clickable holder that is built through create.
 */
package ru.drarerex.le_click.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.le_click.databinding.ItemLeClickBannerBinding

class LeClickBannerHolder private constructor(
    private val binding: ItemLeClickBannerBinding,
    onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_IMAGE_SIZE = "686х272"

        fun create(parent: ViewGroup, onClick: () -> Unit): LeClickBannerHolder {
            return LeClickBannerHolder(
                ItemLeClickBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick
            )
        }
    }

    /**
     * The listener is set once per holder and its callback takes no arguments, so the caller
     * decides what a tap means.
     */
    init {
        itemView.setOnClickListener { onClick() }
    }

    /**
     * Uses the URL stored under DEFAULT_IMAGE_SIZE when that key exists, or else the value under
     * the map's first key. A null or empty map passes null to Glide.
     */
    fun bind(item: BannerResponse) {
        val images = item.images
        val imageUrl = if (images.isNullOrEmpty()) null
        else if (images.containsKey(DEFAULT_IMAGE_SIZE)) images[DEFAULT_IMAGE_SIZE]
        else images[images.keys.first()]
        Glide.with(binding.imageView).load(imageUrl).into(binding.imageView)
    }

}
