/*
 * Shows shop services in a RecyclerView, using the large holder when size is LARGE and the small
 * one otherwise. Assigning size or calling setData redraws every row through notifyDataSetChanged.
 */
package ru.drarerex.market.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.DashboardBlockSizeType
import ru.drarerex.core.model.network.ShopService
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.market.ui.holder.LargeServiceHolder
import ru.drarerex.market.ui.holder.SmallServiceHolder

class ServicesAdapter(
    private val onServiceClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null, like any value other than LARGE, gives the small layout.
     */
    var size: DashboardBlockSizeType? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val data = mutableListOf<ShopService>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (size == DashboardBlockSizeType.LARGE) {
            LargeServiceHolder.create(parent, onServiceClick)
        } else {
            SmallServiceHolder.create(parent, onServiceClick)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type has its own bind, so the holder is checked by type before the item at
        // the position is passed in.
        when {
            holder is LargeServiceHolder -> holder.bind(data[position])
            holder is SmallServiceHolder -> holder.bind(data[position])
        }
    }

    fun setData(data: List<ShopService>) {
        this.data.replaceWith(data)
        notifyDataSetChanged()
    }
}
