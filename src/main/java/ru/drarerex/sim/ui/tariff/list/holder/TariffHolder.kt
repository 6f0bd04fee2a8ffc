/*
 * Builds and fills one tariff row: the name, the monthly price, a strip of inflated info cells,
 * and a header and action chosen by the row's position. A click reports the adapter position, not
 * the Tariff, so the owner of the callback maps it back to its own list. Holders are reused, so
 * bind clears and rebuilds the info strip each time.
 */
package ru.drarerex.sim.ui.tariff.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.Tariff
import ru.drarerex.core.model.network.TariffItem
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ItemSimTariffAboutInfoBinding
import ru.drarerex.sim.databinding.ItemSimTariffBinding

class TariffHolder private constructor(
    private val binding: ItemSimTariffBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // bindingAdapterPosition is read at click time, so it reflects the row's position when it
        // is tapped.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    private fun addBoundTariffInfoItem(parent: ViewGroup, item: TariffItem) {
        val binding = ItemSimTariffAboutInfoBinding.inflate(LayoutInflater.from(itemView.context), parent, false)
        binding.apply {
            countTextView.text = item.value
            textView.text = item.unit
            if (item.note != null) {
                noteTextView.text = item.note
                noteTextView.visible()
            } else {
                noteTextView.gone()
            }
            // Width 0 with weight 1 splits the parent LinearLayout's width evenly, e.g. three
            // items each take a third.
            root.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1f)
        }
        parent.addView(binding.root)
    }

    fun bind(tariff: Tariff) {
        binding.apply {
            nameTariffTextView.text = tariff.name
            priceTariffTextView.text = itemView.context.getString(R.string.sim_price_per_month, tariff.price.toString())
            // Needed because holders are reused; without it, cells from a previously bound tariff
            // would pile up.
            tariffShortLayout.removeAllViews()
            val shortItems = tariff.items
            if (!shortItems.isNullOrEmpty()) {
                for (item in shortItems) {
                    addBoundTariffInfoItem(tariffShortLayout, item)
                }
            }
            actionTextView.text = itemView.context.getString(R.string.sim_tariff_change_btn_title)
        }
        // Position 0 gets the my-tariff header and no action, position 1 gets the another-tariff
        // header, and later rows get no header; this assumes the list holds the current tariff
        // first.
        when(bindingAdapterPosition) {
            0 -> {
                binding.titleTextView.apply {
                    text = itemView.context.getString(R.string.sim_tariff_my_title)
                    visible()
                }
                binding.actionTextView.gone()
            }
            1 -> {
                binding.titleTextView.apply {
                    text = itemView.context.getString(R.string.sim_tariff_another_title)
                    visible()
                }
                binding.actionTextView.visible()
            }
            else -> {
                binding.titleTextView.gone()
                binding.actionTextView.visible()
            }
        }
    }

    companion object {

        fun create(parent: ViewGroup, onClick: (Int) -> Unit): TariffHolder {
            return TariffHolder(
                ItemSimTariffBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick
            )
        }
    }
}
