/*
 * Shows the cheque title in the first list row. create inflates the title layout, and bind puts
 * the adapter's stored title text into it.
 */
package ru.drarerex.goods.ui.cheque_info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.goods.databinding.ItemGoodsChequeInfoTitleBinding

internal class TitleViewHolder private constructor(private val binding: ItemGoodsChequeInfoTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The title is null until the adapter's setData runs, and a null title leaves the text view
     * empty.
     */
    fun bind(topItem: String?) {
        binding.titleTextView.text = topItem
    }

    companion object {
        fun create(parent: ViewGroup): TitleViewHolder {
            return TitleViewHolder(
                ItemGoodsChequeInfoTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
