/*
 * Binds one row of the favourite-partners list, with two partner cards side by side. The
 * constructor builds both cards once and adds them to the row's root. bind then fills them from a
 * PartnersPair. Clicks and like clicks are passed to the callbacks with the holder's current
 * adapter position and a flag that tells which card was tapped.
 */
package ru.drarerex.favourite.ui.favourite_partner.adapter.partners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.PartnerVerticalHolder
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.favourite.databinding.ItemFavouritePartnersPairBinding
import ru.drarerex.favourite.model.FavouritePartnersItem

/** A row of two partner cards; a row without a second partner keeps its place invisible. */
class PartnersPairHolder private constructor(
    binding: ItemFavouritePartnersPairBinding,
    private val onClick: (position: Int, isFirst: Boolean) -> Unit,
    private val onLikeClick: (position: Int, isFirst: Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val root: ViewGroup = binding.root

    /**
     * Each card gets layout weight 1, so the two cards share the row's width. The click lambdas
     * read bindingAdapterPosition when tapped, not when built, so they still report the right row
     * after the holder is reused.
     */
    private fun card(isFirst: Boolean) = PartnerVerticalHolder.create(
        root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f),
        { onClick(bindingAdapterPosition, isFirst) }, { onLikeClick(bindingAdapterPosition, isFirst) }, false,
    ).also { root.addView(it.itemView) }

    /**
     * The first card is added to root before the second, so it comes first among root's children.
     */
    private val firstHolder = card(true)
    private val secondHolder = card(false)

    fun bind(item: FavouritePartnersItem.PartnersPair) {
        firstHolder.bind(item.first)
        val second = item.second
        // The second card is made visible again before it is bound. A reused holder may have
        // hidden it for an earlier row that had no second partner.
        if (second == null) secondHolder.itemView.invisible() else { secondHolder.itemView.visible(); secondHolder.bind(second) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (position: Int, isFirst: Boolean) -> Unit,
            onLikeClick: (position: Int, isFirst: Boolean) -> Unit,
        ) = PartnersPairHolder(ItemFavouritePartnersPairBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick, onLikeClick)
    }
}
