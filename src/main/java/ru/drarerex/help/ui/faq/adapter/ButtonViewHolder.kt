/*
 * Inflates the FAQ button row and wires taps on its action button to a callback that takes no
 * arguments, so every button row triggers the same action whatever its position.
 */
package ru.drarerex.help.ui.faq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.help.databinding.ItemHelpFaqButtonBinding
import ru.drarerex.help.model.FaqItem

class ButtonViewHolder private constructor(
    binding: ItemHelpFaqButtonBinding,
    onButtonClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, onButtonClick: () -> Unit): ButtonViewHolder {
            return ButtonViewHolder(
                ItemHelpFaqButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onButtonClick
            )
        }
    }

    init {
        // The listener is attached once when the holder is built rather than on each bind, so
        // recycling the holder never stacks extra listeners.
        binding.actionButton.setOnClickListener { onButtonClick() }
    }

    fun bind(item: FaqItem.Button) {
    }
}
