/*
 * Shows a product's condition steps as a RecyclerView list that mixes title rows and group rows.
 * Each row's kind comes from the item's numeric step type. Group rows receive the purchase
 * callback and the current user profile. setData replaces both the list and the profile, then
 * redraws every row.
 */
package ru.drarerex.market.ui.product_details.condtions.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.network.ProductConditionGroup
import ru.drarerex.core.model.network.ProductConditionStepType
import ru.drarerex.core.model.network.ProductGroupCondition
import ru.drarerex.core.model.network.ProductGroupTitle
import ru.drarerex.core.model.network.StepsItem
import ru.drarerex.core.model.network.UserProfile

class ConditionsAdapter(
    private var data: List<StepsItem>,
    private var onBuyClick: (ProductGroupCondition) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var user: UserProfile? = null

    /**
     * The view type is the item's numeric step type, so onCreateViewHolder and onBindViewHolder
     * must compare against the same ProductConditionStepType values.
     */
    override fun getItemViewType(position: Int): Int = data[position].type.type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than GROUP gets a title holder.
        return if (viewType == ProductConditionStepType.GROUP.type) {
            ConditionsGroupViewHolder.create(parent, onBuyClick)
        } else ConditionsTitleViewHolder.create(parent)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        val type = getItemViewType(position)
        // The casts assume that an item whose type is GROUP is a ProductConditionGroup and one
        // whose type is TITLE is a ProductGroupTitle; items of any other type are left unbound.
        if (type == ProductConditionStepType.GROUP.type) {
            (holder as ConditionsGroupViewHolder).bind(item as ProductConditionGroup, user)
        } else if (type == ProductConditionStepType.TITLE.type) {
            (holder as ConditionsTitleViewHolder).bind(item as ProductGroupTitle)
        }
    }

    fun setData(data: ArrayList<StepsItem>, user: UserProfile?) {
        // The user is stored before notifyDataSetChanged so that rebound group rows see the new
        // profile; the passed list is kept by reference.
        this.user = user
        this.data = data
        notifyDataSetChanged()
    }

}
