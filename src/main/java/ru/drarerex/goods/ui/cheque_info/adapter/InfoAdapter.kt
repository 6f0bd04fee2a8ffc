/*
 * Shows a cheque as one scrolling list built from three kinds of row. setData stores a title
 * string, a price and bonus pair, and the product list, then redraws. getItemViewType picks a row
 * kind by position, onCreateViewHolder maps that kind to a holder, and onBindViewHolder hands each
 * holder its own piece of the stored state. Before setData runs, the title and total rows bind
 * with null values.
 */
package ru.drarerex.goods.ui.cheque_info.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.ChequeInfoType
import ru.drarerex.core.model.network.GoodsScannerChequeInfoElement
import ru.drarerex.core_ui.utils.replaceWith

internal class InfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var topItem: String? = null
    /**
     * First is the total price and second is the total bonus count, both passed on unchanged to
     * TotalPriceHolder.
     */
    private var bottomItem: Pair<Double, Int>? = null
    private val data = mutableListOf<GoodsScannerChequeInfoElement>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ChequeInfoType.TITLE.ordinal -> TitleViewHolder.create(parent)
            ChequeInfoType.TOTAL_PRICE.ordinal -> TotalPriceHolder.create(parent)
            else -> ProductViewHolder.create(parent)
        }
    }

    // Title row first, total row last, products in between
    override fun getItemCount() = data.size + 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                holder.bind(
                    topItem
                )
            }
            is TotalPriceHolder -> {
                holder.bind(
                    bottomItem
                )
            }
            is ProductViewHolder -> {
                // Subtracting one skips the title row. With three products the item count is 5, so
                // positions 1 to 3 read data[0] to data[2].
                holder.bind(
                    data[position - 1]
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ChequeInfoType.TITLE.ordinal
            // Position 0 is checked first, so with no products the item count is 2 and the list
            // holds only the title at 0 and the total at 1.
            itemCount - 1 -> ChequeInfoType.TOTAL_PRICE.ordinal
            else -> ChequeInfoType.ELEMENT.ordinal
        }
    }

    fun setData(topItem: String, bottomItem: Pair<Double, Int>, data: List<GoodsScannerChequeInfoElement>) {
        this.topItem = topItem
        this.bottomItem = bottomItem
        this.data.replaceWith(data)
        // Redraws the whole list because the title, the total and any product may all change in
        // one call.
        notifyDataSetChanged()
    }
}
