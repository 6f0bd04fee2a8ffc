/*
 * Holds partner rows for a RecyclerView in an internal mutable list. `setData` replaces all items
 * and redraws, while `addData` appends and announces only the new range. `centeredInContainer` is
 * passed to each holder, where it decides whether rows fill the width.
 */
package com.miletra.gorod.ui.profile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.PartnerResponse

class PartnersAdapter(
    private val centeredInContainer: Boolean,
    private val onPartnerClick: (Int) -> Unit
) :
    RecyclerView.Adapter<PartnersViewHolder>() {

    /**
     * The list is public, but changes made to it directly send no adapter notification.
     */
    val data = mutableListOf<PartnerResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnersViewHolder {
        return PartnersViewHolder.create(parent, onPartnerClick, centeredInContainer)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PartnersViewHolder, position: Int) {
        holder.bind(data[position])
    }

    fun setData(data: List<PartnerResponse>) {
        this.data.clear()
        this.data.addAll(data)

        notifyDataSetChanged()
    }

    fun addData(data: List<PartnerResponse>) {
        this.data.addAll(data)
        // The start index is the old size. For example, with 5 items and 3 added, the size becomes
        // 8 and the range inserted is positions 5 to 7. An empty list inserts a range of zero
        // items.
        notifyItemRangeInserted(this.data.size - data.size, data.size)
    }
}
