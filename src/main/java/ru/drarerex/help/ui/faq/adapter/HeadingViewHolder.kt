/*
 * Shows a FAQ heading row with a background image loaded by Coil and a name, and reports taps to
 * onHeadingClick with the row's current adapter position.
 */
package ru.drarerex.help.ui.faq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ru.drarerex.help.databinding.ItemHelpFaqHeadingBinding
import ru.drarerex.help.model.FaqItem

class HeadingViewHolder private constructor(
    private val binding: ItemHelpFaqHeadingBinding,
    onHeadingClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, onHeadingClick: (Int) -> Unit): HeadingViewHolder {
            return HeadingViewHolder(
                ItemHelpFaqHeadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onHeadingClick
            )
        }
    }

    init {
        // The position is read at tap time, so it stays correct after items move; it is
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        binding.root.setOnClickListener { onHeadingClick(bindingAdapterPosition) }
    }

    fun bind(item: FaqItem.Heading) {
        // Coil's load extension replaces any earlier request on this ImageView, so a recycled
        // holder does not end up showing the previous row's image.
        binding.imageView.load(item.background)
        binding.nameTextView.text = item.name
    }
}
