/*
 * Shows a list of banners in a RecyclerView, one BannerHolder per item, with every holder given
 * the same click callback. setData refills the list and redraws all rows, while getData exposes
 * the backing list.
 */
package ru.drarerex.market.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.market.ui.holder.BannerHolder

class BannersAdapter(
    private val onBannerClick: (Int) -> Unit
) : RecyclerView.Adapter<BannerHolder>() {
    private val dataList = mutableListOf<BannerResponse>()

    /**
     * Returns the adapter's own mutable list typed as read-only, so callers see every later
     * setData change.
     */
    fun getData(): List<BannerResponse> {
        return dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        return BannerHolder.create(parent, onBannerClick)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        holder.bind(dataList[position])
    }

    fun setData(data: List<BannerResponse>) {
        dataList.replaceWith(data)
        notifyDataSetChanged()
    }
}
