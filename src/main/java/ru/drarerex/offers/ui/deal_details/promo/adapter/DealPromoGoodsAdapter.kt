/*
 * Shows products in two row layouts chosen per item: items whose special offer has type SPECIAL
 * get LargeProductHolder, and all others get SmallProductHolder. The view type is the ItemType
 * ordinal, so getItemViewType and onCreateViewHolder must keep mapping the same way. Row clicks
 * reach the caller as adapter positions, and like clicks are wired only on small rows.
 */
package ru.drarerex.offers.ui.deal_details.promo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.GoodsListProductOfferType
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.core_ui.utils.replaceWith

class DealPromoGoodsAdapter(
    private val onItemClick: (position: Int) -> Unit,
    private val onLikeClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        enum class ItemType {
            PRODUCT_SMALL, PRODUCT_LARGE
        }
    }

    private val items = mutableListOf<GoodsListProduct>()

    override fun getItemCount() = items.size

    /**
     * A null specialOffer gives a null type, which is not SPECIAL, so that item gets the small
     * layout; for example, an item with no offer gets ordinal 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position].specialOffer?.type == GoodsListProductOfferType.SPECIAL -> {
                ItemType.PRODUCT_LARGE.ordinal
            }

            items[position].specialOffer?.type != GoodsListProductOfferType.SPECIAL -> {
                ItemType.PRODUCT_SMALL.ordinal
            }

            else -> -1
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A holder of any other type is left unbound.
        when (holder) {
            is LargeProductHolder -> holder.bind(items[position])
            is SmallProductHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.PRODUCT_LARGE.ordinal -> {
                LargeProductHolder.create(parent, onItemClick)
            }

            ItemType.PRODUCT_SMALL.ordinal -> {
                SmallProductHolder.create(parent, onItemClick, onLikeClick)
            }

            else -> {
                EmptyHolder.create(parent)
            }
        }
    }

    fun setItems(items: List<GoodsListProduct>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    /**
     * Only redraws the row; bind reads favourited from the item stored at that position, so that
     * item must already hold the new state.
     */
    fun updateFavouriteItem(position: Int) {
        notifyItemChanged(position)
    }

}
