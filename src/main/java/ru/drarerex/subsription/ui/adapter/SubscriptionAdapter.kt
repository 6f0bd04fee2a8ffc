/*
 * Feeds a single header card to a RecyclerView. The adapter always reports exactly one item and
 * binds it from the stored Subscription, which may be null until setData supplies one. Each
 * setData call rebinds the card through notifyDataSetChanged.
 */
package ru.drarerex.subsription.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.Subscription

class SubscriptionAdapter(
    private var subscription: Subscription? = null,
    private val onActionClick: () -> Unit,
    private val onLinkClick: (String) -> Unit
) : RecyclerView.Adapter<HeaderViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    fun setData(subscription: Subscription?) {
        this.subscription = subscription

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(subscription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder.create(parent, onActionClick, onLinkClick)
    }

}
