/*
 * Binds one partner row: a logo loaded by Glide, a purchase count, and a pluralised label for that
 * count. Taps on the card report the row's adapter position. `create` sets the row's width to fill
 * the parent or wrap its content, depending on `fillWidth`.
 */
package com.miletra.gorod.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemFavouritePartnerBinding
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.PartnerResponse

class PartnersViewHolder private constructor(
    private val binding: ItemFavouritePartnerBinding,
    onOpenPartner: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is on the card view, not the row root, and it reads the position at the
        // moment of the tap.
        binding.cardView.setOnClickListener { onOpenPartner.invoke(bindingAdapterPosition) }
    }

    fun bind(item: PartnerResponse) {
        Glide.with(itemView)
            .load(item.logo)
            .into(binding.logoImageView)

        // A missing purchase count is shown as 0. The same number also picks the plural form of
        // the label.
        val count = item.purchasesCount ?: 0
        binding.countValueTextView.text = count.toString()
        binding.countTitleTextView.text =
            itemView.resources.getQuantityText(R.plurals.purchase, count)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onOpenPartner: (Int) -> Unit,
            fillWidth: Boolean
        ): PartnersViewHolder {
            return PartnersViewHolder(
                ItemFavouritePartnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onOpenPartner
            ).apply {
                // These params replace whatever width the inflated root had. `fillWidth` true
                // gives MATCH_PARENT and false gives WRAP_CONTENT, and the height always wraps its
                // content.
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    if (fillWidth) RecyclerView.LayoutParams.MATCH_PARENT else RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
