/*
 * Feeds a single header row to a RecyclerView, holding the menu list, account data, history flag
 * and contact phone until the holder binds them. Callers push new values through the two setters,
 * and each setter triggers a full rebind. The two click callbacks are passed into every holder
 * this adapter creates.
 */
package ru.drarerex.bank.ui.main_screens.current_account.adapter

import ru.dorlevan.mbdg.android.finance.CurrentAccountData
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.bank.model.MenuType

class CurrentAccountHeaderAdapter(
    var menu: List<MenuType>? = null,
    var currentAccountData: CurrentAccountData? = null,
    var isHistoryAvailable: Boolean? = false,
    var contactPhone: String? = null,
    val onMenuTransferClick: () -> Unit,
    val onContactBlockClick: () -> Unit,
) : RecyclerView.Adapter<CurrentAccountHeaderViewHolder>() {

    /**
     * Always exactly one row, so the position argument in onBindViewHolder is never used.
     */
    override fun getItemCount(): Int = 1

    fun setData(menu: List<MenuType>?, currentAccountData: CurrentAccountData?, contactPhone: String?) {
        this.menu = menu
        this.currentAccountData = currentAccountData
        this.contactPhone = contactPhone
        notifyDataSetChanged()
    }

    fun setHistoryAvailable(isAvailable: Boolean) {
        isHistoryAvailable = isAvailable
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrentAccountHeaderViewHolder {
        return CurrentAccountHeaderViewHolder.create(parent, onMenuTransferClick, onContactBlockClick)
    }

    override fun onBindViewHolder(holder: CurrentAccountHeaderViewHolder, position: Int) {
        holder.bind(menu, currentAccountData, isHistoryAvailable, contactPhone)
    }
}
