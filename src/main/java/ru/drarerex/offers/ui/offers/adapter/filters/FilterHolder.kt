/*
 * Shows one chip in the filters row, styled either as the selected category or as a filter. create
 * inflates the chip's binding, and a click on the chip reports its adapter position to the
 * callback. Each bind overload sets the background tint, title text, title color and close-icon
 * visibility, so a recycled holder carries nothing over.
 */
package ru.drarerex.offers.ui.offers.adapter.filters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.OffersFilter
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersFilterBinding

class FilterHolder private constructor(
    private val binding: ItemOffersFilterBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(categoryResponse: CategoryResponse) {
        // The category chip always uses a fixed yellow tint, black text and a visible close icon,
        // whatever the category's own data.
        binding.backgroundImageView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(itemView.context, R.color.yellow_ffe249)
        )

        binding.titleTextView.text = categoryResponse.name
        binding.titleTextView.setTextColor(Color.BLACK)

        binding.closeImageView.visible()
    }

    fun bind(filter: OffersFilter, selected: Boolean) {
        binding.titleTextView.text = filter.name

        // The filter's color is resolved once and then drives both the selected and the unselected
        // style.
        val color = filter.color.parseColor(itemView.context, R.color.blue_2a83ff)

        if (selected) {
            binding.backgroundImageView.imageTintList = ColorStateList.valueOf(color)
            binding.titleTextView.setTextColor(Color.WHITE)

            binding.closeImageView.visible()
        } else {
            // withAlpha takes 0–255, so 22 gives a faint tint of about nine percent opacity behind
            // text drawn in the full color.
            binding.backgroundImageView.imageTintList = ColorStateList.valueOf(color).withAlpha(22)
            binding.titleTextView.setTextColor(color)

            binding.closeImageView.gone()
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit
        ): FilterHolder {
            val view = ItemOffersFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FilterHolder(
                view,
                onClick
            )
        }

    }

}
