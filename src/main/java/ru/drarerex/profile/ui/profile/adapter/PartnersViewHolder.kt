/*
 * Shows one partner's logo in a card and reports taps on that card as the holder's adapter
 * position. create inflates the item layout without attaching it, sets the card to fill or wrap
 * the width, and wires the click listener once per holder. bind only loads the logo, so a reused
 * holder keeps the same listener across partners.
 */
package ru.drarerex.profile.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.Partner
import ru.drarerex.profile.databinding.ItemProfileFavouritePartnerBinding

class PartnersViewHolder private constructor(
    private val binding: ItemProfileFavouritePartnerBinding,
    onPartnerClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.cardView.setOnClickListener {
            // The position is read at tap time, so a reused holder reports its current item; it
            // can be RecyclerView.NO_POSITION (-1) while the item is being removed.
            onPartnerClick(bindingAdapterPosition)
        }
    }

    fun bind(partner: Partner) {
        Glide.with(itemView)
            .load(partner.logo)
            .into(binding.logoImageView)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onPartnerClick: (Int) -> Unit,
            isFullWidth: Boolean,
        ): PartnersViewHolder {
            val binding = ItemProfileFavouritePartnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            // These params replace those from the layout root: the width follows isFullWidth and
            // the height always wraps.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                if (isFullWidth)
                    ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            return PartnersViewHolder(binding, onPartnerClick)
        }
    }

}
