/*
 * Shows one address row and reports taps by adapter position rather than by item, so the click
 * owner has to map that position back to its own list. create inflates the row layout without
 * attaching it to parent, as RecyclerView requires.
 */
package ru.drarerex.save_time.ui.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.network.SaveTimeAddress
import ru.drarerex.save_time.databinding.ItemSaveTimeAddressBinding

class AddressHolder private constructor(
    private val binding: ItemSaveTimeAddressBinding,
    onClick: (Int) -> Unit,
): RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // The position is read at tap time, so it reflects any moves since binding, and it can
            // be RecyclerView.NO_POSITION (-1) while the row is being removed.
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(address: SaveTimeAddress) {
        binding.addressTextView.text = address.address
    }

    companion object {

        fun create(parent: ViewGroup, onClick: (Int) -> Unit): AddressHolder {
            val binding = ItemSaveTimeAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AddressHolder(binding, onClick)
        }
    }
}
