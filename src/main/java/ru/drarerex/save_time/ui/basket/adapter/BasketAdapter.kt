/*
 * Presents a basket as a list of cart items, followed by one amount row when a bonuses string is
 * set. setData replaces both the items and the bonuses, then redraws the whole list.
 * getItemViewType picks one of three row kinds from the position and the item's available flag.
 * onCreateViewHolder maps that kind to a holder, and onBindViewHolder gives the holder either the
 * item at its position or the bonuses. The three click callbacks are passed down to the holders,
 * which call them with the row's adapter position.
 */
package ru.drarerex.save_time.ui.basket.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.SaveTimeBasketItemType
import ru.drarerex.core.model.network.SaveTimeCartItem
import ru.drarerex.core_ui.ui.common.EmptyHolder
import ru.drarerex.core_ui.utils.replaceWith

internal class BasketAdapter(
    private val onDeleteClick: (Int) -> Unit,
    private val onDecrementClick: (Int) -> Unit,
    private val onIncrementClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cart rows, whose indexes match adapter positions 0 until items.size.
     */
    private val items = mutableListOf<SaveTimeCartItem>()
    private var bonuses: String? = null

    override fun getItemViewType(position: Int): Int {
        // The amount row exists only while bonuses is non-null and is always last. With 3 items
        // and bonuses set, itemCount is 4, position 3 is the amount row, and positions 0 to 2
        // index items.
        return if (bonuses != null && itemCount - 1 == position) {
            SaveTimeBasketItemType.AMOUNT.ordinal
        } else {
            // available is nullable, so both null and false give the not-available row.
            if (items[position].available == true) {
                SaveTimeBasketItemType.PRODUCT_AVAILABLE.ordinal
            } else {
                SaveTimeBasketItemType.PRODUCT_NOT_AVAILABLE.ordinal
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View types are enum ordinals. Any other value gets an EmptyHolder, which
        // onBindViewHolder leaves unbound.
        return when (viewType) {
            SaveTimeBasketItemType.PRODUCT_NOT_AVAILABLE.ordinal -> NotAvailableHolder.create(
                parent,
                onDeleteClick
            )
            SaveTimeBasketItemType.PRODUCT_AVAILABLE.ordinal -> ProductHolder.create(
                parent,
                onDeleteClick,
                onDecrementClick,
                onIncrementClick
            )
            SaveTimeBasketItemType.AMOUNT.ordinal -> AmountHolder.create(parent)
            else -> EmptyHolder.create(parent)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ProductHolder -> holder.bind(items[position])
            is AmountHolder -> holder.bind(bonuses)
            is NotAvailableHolder -> holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        // Adds one extra row for any non-null bonuses value.
        return items.size +
                (bonuses?.run { 1 } ?: 0)
    }

    fun setData(
        items: List<SaveTimeCartItem>,
        bonuses: String?
    ) {
        this.items.replaceWith(items)
        this.bonuses = bonuses
        // Refreshes every row, since no diff is computed and the row count can change along with
        // bonuses.
        notifyDataSetChanged()
    }
}
