/*
 * Holds one section title row in the conditions list and shows only the title's name. Instances
 * are made through create, which inflates the row layout for the given parent.
 */
package ru.drarerex.market.ui.product_details.condtions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.network.ProductGroupTitle
import ru.drarerex.market.databinding.ItemMarketKupikuponStepTitleBinding

class ConditionsTitleViewHolder private constructor(
    private val binding: ItemMarketKupikuponStepTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets only the name, so nothing else in the row changes between bound titles.
     */
    fun bind(kupiKuponTitle: ProductGroupTitle) {
        binding.groupsNameTextView.text = kupiKuponTitle.name
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): ConditionsTitleViewHolder {
            // attachToRoot is false because RecyclerView adds the holder's view itself.
            val binding: ItemMarketKupikuponStepTitleBinding = ItemMarketKupikuponStepTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ConditionsTitleViewHolder(binding)
        }
    }
}
