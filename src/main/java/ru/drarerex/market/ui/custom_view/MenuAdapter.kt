/*
 * Shows menu items as a single-choice list. A tap on a row sets selectedPosition, which redraws
 * all rows so only that row looks selected and reports the new index through onSelectedChanged.
 */
package ru.drarerex.market.ui.custom_view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.ShopMetadataMenuItem
import ru.drarerex.core_ui.utils.replaceWith

class MenuAdapter(
    private val onSelectedChanged: (Int) -> Unit
) : RecyclerView.Adapter<MenuItemHolder>() {
    /**
     * -1 means none selected; assigning the current value again does nothing and fires no
     * callback.
     */
    var selectedPosition = -1
        set(value) {
            val oldValue = field
            field = value
            if (oldValue != value) {
                notifyDataSetChanged()
                onSelectedChanged.invoke(value)
            }
        }
    private val dataList = mutableListOf<ShopMetadataMenuItem>()

    fun getData(): List<ShopMetadataMenuItem> {
        return dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemHolder {
        // Selection changes only through the setter, so both a tap and a direct assignment notify
        // onSelectedChanged.
        return MenuItemHolder.create(parent) { selectedPosition = it }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MenuItemHolder, position: Int) {
        holder.bind(dataList[position], selectedPosition == position)
    }

    fun setData(data: List<ShopMetadataMenuItem>) {
        dataList.replaceWith(data)
        notifyDataSetChanged()
    }
}
