/*
 * Binds a heading row of the offers list. Its text depends on whether the section holds deals or
 * partners, and it reports "more" taps with the row's current adapter position.
 */
package ru.drarerex.offers.ui.offers.adapter.title

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersTitleBinding
import ru.drarerex.offers.model.OffersItem
import ru.drarerex.offers.model.OffersItemTitleType

class TitleHolder private constructor(
    private val binding: ItemOffersTitleBinding,
    onMoreClick: Function1<Int, Unit>,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            // The position is read at click time, so it stays correct after rows are inserted or
            // moved.
            moreButton.setOnClickListener { onMoreClick(bindingAdapterPosition) }
        }
    }

    fun bind(title: OffersItem.Title) {
        with(binding) {
            titleTextView.text = itemView.resources.getString(
                when (title.type) {
                    OffersItemTitleType.DEALS -> R.string.offers_deals_found
                    OffersItemTitleType.PARTNERS -> R.string.offers_partners_found
                }
            )
            // isInvisible hides the button but keeps its space, so the title row keeps the same
            // layout whether or not there is more.
            moreButton.isInvisible = !title.hasMore
        }
    }

    companion object {

        fun create(parent: ViewGroup, onMoreClick: Function1<Int, Unit>): TitleHolder {
            return TitleHolder(
                ItemOffersTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onMoreClick,
            )
        }
    }
}
