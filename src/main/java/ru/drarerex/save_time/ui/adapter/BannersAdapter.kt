/*
 * Shows BannerResponse items in a RecyclerView, one BannerHolder per item, from a list the adapter
 * keeps itself. setItems refills that list and then has every row rebound. The onItemClick
 * callback is handed to each holder as it is created.
 */
package ru.drarerex.save_time.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.save_time.ui.holder.BannerHolder

class BannersAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<BannerHolder>() {

    private val items = ArrayList<BannerResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        return BannerHolder.create(parent, onItemClick)
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<BannerResponse>) {
        this.items.replaceWith(items)
        // This is a full refresh with no diffing, so every visible row is rebound after each
        // setItems call.
        notifyDataSetChanged()
    }

}
