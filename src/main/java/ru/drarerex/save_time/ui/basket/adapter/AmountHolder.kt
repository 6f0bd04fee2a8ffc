/*
 * Shows one text value in the basket's amount row. The private constructor means holders come only
 * from the companion create, which inflates the layout against the parent without attaching it.
 */
package ru.drarerex.save_time.ui.basket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.save_time.databinding.ItemSaveTimeBasketAmountBinding

internal class AmountHolder private constructor(
    private val binding: ItemSaveTimeBasketAmountBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter calls this only for the last row, with its bonuses string.
     */
    fun bind(bonuses: String?) {
        binding.valueTextView.text = bonuses
    }

    companion object {

        fun create(
            parent: ViewGroup
        ): AmountHolder {
            return AmountHolder(
                ItemSaveTimeBasketAmountBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
