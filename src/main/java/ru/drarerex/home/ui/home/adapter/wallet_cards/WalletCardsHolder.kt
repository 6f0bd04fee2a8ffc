/*
 * Hosts the horizontal list of wallet cards inside one row of the outer list and keeps that list's
 * scroll position across recycling, the same way the stories strip does. bind hands the title,
 * bank card state, SIM balance and cards to the inner adapter, then restores or resets the scroll.
 * Card taps come out as the outer row position plus the card index.
 */
package ru.drarerex.home.ui.home.adapter.wallet_cards

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.home.databinding.ItemHomeWalletCardsBlockBinding
import ru.drarerex.home.model.HomeItem

class WalletCardsHolder private constructor(
    private val binding: ItemHomeWalletCardsBlockBinding,
    private val onClick: (position: Int, index: Int) -> Unit,
    onSaveScrollState: (position: Int, parcelable: Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The outer position is looked up at tap time, so it matches the row the holder is currently
     * bound to.
     */
    private val adapter = WalletCardsAdapter { index ->
        onClick.invoke(bindingAdapterPosition, index)
    }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> onSaveScrollState.invoke(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
                }
            }
        })
    }

    fun bind(wallet: HomeItem.Wallet) {
        binding.titleTextView.text = wallet.title.orEmpty()

        // These two values are not part of the card list, so they are set on the adapter
        // separately, before the cards themselves.
        adapter.setBankCardState(wallet.bankCardState)
        adapter.setSimBalance(wallet.simBalance)
        adapter.setItems(wallet.items)

        // Null means no offset was saved, so the reused list is moved back to the first card.
        when (wallet.scrollState) {
            null -> binding.recyclerView.layoutManager?.scrollToPosition(0)
            else -> binding.recyclerView.layoutManager?.onRestoreInstanceState(wallet.scrollState)
        }
    }

    companion object {
        fun create(group: ViewGroup, onClick: (position: Int, index: Int) -> Unit, onSaveScrollState: (position: Int, parcelable: Parcelable?) -> Unit): WalletCardsHolder {
            val binding = ItemHomeWalletCardsBlockBinding.inflate(LayoutInflater.from(group.context), group, false)
            return WalletCardsHolder(binding, onClick, onSaveScrollState)
        }
    }
}
