/*
 * Builds a home-screen block of service cards inside a RecyclerView. It shows a colored "shown /
 * total" counter and one inflated view per card, split between an always-shown container and a
 * collapsible one. Click callbacks and the expand/collapse animation are wired once in init, and
 * bind rebuilds the counter and both containers each time the holder is reused. A card tap reports
 * the holder's adapter position and the card's index in item.items, while header and "all
 * services" taps call onMoreClick.
 */
package ru.drarerex.home.ui.home.adapter.services

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.Card
import ru.drarerex.core.model.network.CardStatus
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.startFleeting
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeServiceBinding
import ru.drarerex.home.databinding.ItemHomeServicesBlockBinding
import ru.drarerex.home.model.HomeItem

class ServicesHolder private constructor(
    private val binding: ItemHomeServicesBlockBinding,
    private val onClick: (Int, Int) -> Unit,
    onMoreClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and reused for every card view that addBoundService inflates.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(itemView.context)

    companion object {

        // Inflates with attachToParent false because RecyclerView attaches holder views itself.
        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onMoreClick: () -> Unit,
        ) = ServicesHolder(
            ItemHomeServicesBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick,
            onMoreClick,
        )

    }

    /**
     * Listeners are set here rather than in bind, so reusing the holder does not add them again.
     */
    init {
        with(binding) {
            toggleLayout.setOnClickListener {
                expandableLayout.toggle()
            }

            // The top image fades in with the expansion while the bottom image and the delimiter
            // cover fade out. At fraction 0.25 the top image has alpha 0.25 and the other two have
            // alpha 0.75.
            expandableLayout.setOnExpansionUpdateListener { expansionFraction, _ ->
                toggleTopImageView.animate()?.alpha(expansionFraction)?.startFleeting()
                toggleBottomImageView.animate()?.alpha(1 - expansionFraction)?.startFleeting()
                hideLastDelimiter.animate()?.alpha(1 - expansionFraction)?.startFleeting()
            }

            topLayout.setOnClickListener {
                onMoreClick()
            }

            allServicesLayout.setOnClickListener {
                onMoreClick()
            }
        }
    }

    fun bind(item: HomeItem.Services) {
        bindCounter(item)
        bindCardsContainers(item)
    }

    private fun bindCounter(item: HomeItem.Services) {
        // Counts every card in item.items, both the shown and the collapsible ones.
        val visibleCardsCount = item.items.size.toString()
        val spannable = SpannableStringBuilder().apply {
            append(visibleCardsCount)
            append(" / ${item.totalCount}")
            // For 3 items and totalCount 10 the text is "3 / 10". The "3" is black and the
            // remaining " / 10" is grey.
            setSpan(
                ForegroundColorSpan(Color.BLACK),
                0,
                visibleCardsCount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey_a4b1c2
                    )
                ),
                visibleCardsCount.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.counterTextView.text = spannable
    }

    private fun bindCardsContainers(item: HomeItem.Services) {
        // A recycled holder still holds the card views from its previous bind, so without clearing
        // them the cards would pile up.
        binding.visibleCardsContainer.removeAllViews()
        binding.invisibleCardsContainer.removeAllViews()
        // index is the position in item.items, not within a container, so a tap identifies the
        // card in the full list.
        item.items.forEachIndexed { index, card ->
            if (card.visibleByDefault == true) {
                addBoundService(
                    binding.visibleCardsContainer,
                    index,
                    card
                )
            } else {
                addBoundService(
                    binding.invisibleCardsContainer,
                    index,
                    card
                )
            }
        }
    }

    private fun addBoundService(container: ViewGroup, cardIndex: Int, card: Card) {
        // Inflated without attaching, so the view is filled in first and then added to the
        // container at the end.
        val serviceBinding = ItemHomeServiceBinding.inflate(layoutInflater, container, false)
        Glide.with(itemView)
            .load(card.image)
            .into(serviceBinding.logoImageView)
        serviceBinding.cardTitleTextView.text = card.name
        serviceBinding.subTitleTextView.text = card.subtitle
        // The danger icon starts hidden and is shown only for DANGER. Statuses other than DANGER
        // and WARNING keep the subtitle color from the layout.
        serviceBinding.dangerImageView.gone()
        if (card.status == CardStatus.DANGER) {
            serviceBinding.subTitleTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_fb0164
                )
            )
            serviceBinding.dangerImageView.visible()
        } else if (card.status == CardStatus.WARNING) {
            serviceBinding.subTitleTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.blue_254efc
                )
            )
        }
        serviceBinding.root.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it reflects the holder's position
            // then rather than at bind time.
            onClick(bindingAdapterPosition, cardIndex)
        }
        container.addView(serviceBinding.root)
    }

}
