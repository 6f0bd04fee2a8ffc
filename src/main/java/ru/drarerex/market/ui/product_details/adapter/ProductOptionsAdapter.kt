/*
 * Shows a list of product options, one ProductOptionsViewHolder per item. Each holder's countdown
 * is cancelled through unbind when RecyclerView recycles it.
 */
package ru.drarerex.market.ui.product_details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.ProductOptions

class ProductOptionsAdapter(private var data: List<ProductOptions>) :
    RecyclerView.Adapter<ProductOptionsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductOptionsViewHolder {
        return ProductOptionsViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ProductOptionsViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onViewRecycled(holder: ProductOptionsViewHolder) {
        holder.unbind()
    }

    /**
     * The list is replaced, not diffed, so every visible row is rebound and each one restarts its
     * own timer.
     */
    fun setData(data: List<ProductOptions>) {
        this.data = data
        notifyDataSetChanged()
    }
}
