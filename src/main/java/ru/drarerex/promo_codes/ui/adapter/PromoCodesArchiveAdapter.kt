/*
 * Holds the archived promo codes shown in a RecyclerView and passes each row's click position to
 * onItemClick. setData replaces the whole list, while addData appends items and animates only the
 * new rows.
 */
package ru.drarerex.promo_codes.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.PromoCodeArchive

class PromoCodesArchiveAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<PromoCodesArchiveHolder>() {

    val data = mutableListOf<PromoCodeArchive>()

    fun addData(data: List<PromoCodeArchive>) {
        this.data.addAll(data)
        // The parameter shadows the field, so data.size is the count just added. Because itemCount
        // is read after addAll, the difference is the first new index: with 5 rows plus 3, the
        // range starts at 5 and spans 3.
        notifyItemRangeInserted(itemCount - data.size, data.size)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: PromoCodesArchiveHolder, position: Int) {
        holder.bind(data[position])
    }

    fun setData(data: List<PromoCodeArchive>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodesArchiveHolder {
        return PromoCodesArchiveHolder.create(parent, onItemClick)
    }
}
