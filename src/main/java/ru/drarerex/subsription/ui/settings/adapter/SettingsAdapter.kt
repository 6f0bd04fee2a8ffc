/*
 * Feeds a one-row list holding the header, built from subscription metadata and a payment method
 * list that are set separately.
 */
package ru.drarerex.subsription.ui.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.SubscriptionManagement
import ru.drarerex.core.model.network.SubscriptionPaymentMethod

class SettingsAdapter(
    private val onLinkClick: (String?) -> Unit,
    private val onActionClick: () -> Unit,
    private val onCardsClick: () -> Unit,
) : RecyclerView.Adapter<HeaderViewHolder>() {

    /**
     * Each setter triggers a full rebind, so setting both fields one after the other rebinds the
     * header twice.
     */
    var metadata: SubscriptionManagement? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var items: List<SubscriptionPaymentMethod> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The count stays 1 even while metadata is null. That row is still created and bound, but
     * HeaderViewHolder.bind then returns without filling it.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder.create(parent, onLinkClick, onActionClick, onCardsClick)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(metadata, items)
    }
}
