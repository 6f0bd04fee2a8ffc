/*
 * Shows products in a RecyclerView, choosing one of three holder layouts from the size field and
 * the fullWidthItems flag. Changing size or calling setData redraws every row through
 * notifyDataSetChanged.
 */
package ru.drarerex.market.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.DashboardBlockSizeType
import ru.drarerex.core.model.network.ShopProduct
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.market.ui.holder.LargeProductHolder
import ru.drarerex.market.ui.holder.MediumProductHolder
import ru.drarerex.market.ui.holder.SmallProductHolder

class ProductsAdapter(
    private val onItemClick: (Int) -> Unit,
    private val fullWidthItems: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Block size that picks the layout; null or any value other than MEDIUM or LARGE gives the
     * small holder.
     */
    var size: DashboardBlockSizeType? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val data = mutableListOf<ShopProduct>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Order matters: fullWidthItems forces the medium holder even when size is LARGE, and the
        // flag is passed on to that holder.
        return when {
            size == DashboardBlockSizeType.MEDIUM || fullWidthItems -> MediumProductHolder.create(parent, onItemClick, fullWidthItems)
            size == DashboardBlockSizeType.LARGE -> LargeProductHolder.create(parent, onItemClick)
            else -> SmallProductHolder.create(parent, onItemClick)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on holder type because each holder class has its own bind; a holder of any
        // other type is left unbound.
        when {
            holder is LargeProductHolder -> holder.bind(data[position])
            holder is MediumProductHolder -> holder.bind(data[position])
            holder is SmallProductHolder -> holder.bind(data[position])
        }
    }

    fun setData(data: List<ShopProduct>) {
        this.data.replaceWith(data)
        notifyDataSetChanged()
    }
}
