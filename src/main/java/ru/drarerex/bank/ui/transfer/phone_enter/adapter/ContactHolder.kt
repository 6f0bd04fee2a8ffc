/*
 * Binds one contact row of a RecyclerView list, showing the contact's display name and formatted
 * phone number. The holder is built only through create, which inflates the row layout and wires
 * one click listener that reports the row's adapter position to the caller.
 */
package ru.drarerex.bank.ui.transfer.phone_enter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.bank.databinding.ItemBankTransferPhoneEnterContactBinding
import ru.drarerex.bank.model.ContactItem

class ContactHolder private constructor(
    private val binding: ItemBankTransferPhoneEnterContactBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set once per holder, not in bind, so a recycled holder keeps the same
        // callback and reports whatever position it is bound to when tapped.
        itemView.setOnClickListener {
            // The position is read at tap time rather than captured, so it stays right after items
            // move; RecyclerView gives NO_POSITION here if the holder is no longer bound.
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: ContactItem) {
        binding.nameTextView.text = item.contact.displayName
        binding.numberTextView.text = item.formattedPhoneNumber
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): ContactHolder {
            // Passing false for attachToRoot leaves adding the row to the RecyclerView itself,
            // which requires an unattached item view.
            val binding = ItemBankTransferPhoneEnterContactBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ContactHolder(binding, onClick)
        }
    }
}
