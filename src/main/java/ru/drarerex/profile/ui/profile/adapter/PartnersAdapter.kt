/*
 * Feeds a list of partners to a RecyclerView, building each card through
 * PartnerVerticalHolder.create and binding it by position. Assigning data replaces the whole list
 * and redraws every item. Clicks reach the two callbacks as positions, so callers look the partner
 * up in data themselves.
 */
package ru.drarerex.profile.ui.profile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core_ui.ui.holders.PartnerVerticalHolder

class PartnersAdapter(
    private val isForGridUsage: Boolean,
    private val onPartnerClick: (Int) -> Unit,
    private val onLikeClick: (Int) -> Unit
) : RecyclerView.Adapter<PartnerVerticalHolder>() {

    private val dataList = ArrayList<Partner>()

    /**
     * The getter returns the backing list itself, typed as read-only, so it always reflects the
     * latest assignment.
     */
    var data: List<Partner>
        get() = dataList
        set(value) {
            dataList.clear()
            dataList.addAll(value)
            // There is no diffing: every visible item is rebound after each assignment.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: PartnerVerticalHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerVerticalHolder {
        // A grid cell is filled across; a row card wraps its content.
        return PartnerVerticalHolder.create(
            parent,
            RecyclerView.LayoutParams(
                if (isForGridUsage) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ),
            onPartnerClick,
            onLikeClick,
            isForGridUsage,
            true
        )
    }

    override fun getItemCount(): Int {
        return dataList.size;
    }

}
