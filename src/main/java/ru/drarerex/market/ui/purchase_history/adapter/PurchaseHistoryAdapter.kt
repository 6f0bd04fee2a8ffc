/*
 * Shows ShopOrder entries in a RecyclerView, one PurchaseHistoryViewHolder per row, each given the
 * click callback. Recycled holders are unbound so their countdowns stop. setData replaces all rows
 * and redraws everything; addData appends rows and announces only the new range.
 */
package ru.drarerex.market.ui.purchase_history.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.network.ShopOrder

class PurchaseHistoryAdapter(
    data: MutableList<ShopOrder>,
    private val onOrderClick: (Int) -> Unit
) :
    RecyclerView.Adapter<PurchaseHistoryViewHolder>() {

    private var _data = data
    val data: MutableList<ShopOrder> get() = _data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseHistoryViewHolder {
        return PurchaseHistoryViewHolder.create(parent, onOrderClick)
    }

    override fun getItemCount(): Int {
        return _data.size
    }

    override fun onBindViewHolder(holder: PurchaseHistoryViewHolder, position: Int) {
        holder.bind(_data[position])
    }

    override fun onViewRecycled(holder: PurchaseHistoryViewHolder) {
        holder.unbind()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ShopOrder>) {
        _data.clear()
        _data.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<ShopOrder>) {
        _data.addAll(data)
        // The new rows start after the old ones: with 10 rows and 5 added, size is 15, so the
        // range starts at 15 - 5 = 10 and counts 5.
        notifyItemRangeInserted(_data.size - data.size, data.size)
    }
}
