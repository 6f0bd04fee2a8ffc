/*
 * Backs the cheque list. It keeps its own mutable list, replaces the list's contents in setItems
 * and redraws all rows, and it passes one shared click callback to every holder it creates.
 */
package ru.drarerex.goods.ui.cheques.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsScannerCheque
import ru.drarerex.core_ui.utils.replaceWith

class ChequesAdapter(
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<ChequeHolder>() {

    private val items = mutableListOf<GoodsScannerCheque>()

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<GoodsScannerCheque>) {
        this.items.replaceWith(items)
        // Without diffing, every visible row rebinds after each update.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ChequeHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChequeHolder {
        return ChequeHolder.create(
            parent = parent,
            onItemClick = onItemClick,
        )
    }

}
