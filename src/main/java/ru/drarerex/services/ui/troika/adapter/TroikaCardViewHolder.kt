/*
 * Shows one saved Troika card in an inflated item layout whose root is a SwipeRevealLayout. The
 * constructor wires the back layout, front layout and arrow icon once to the delete, item and edit
 * callbacks. Each click reads bindingAdapterPosition at click time, so it gives the holder's
 * current position after drags or rebinds, not its position at creation. bind is called for each
 * card shown and sets the name, the note's visibility and the icon tint. create is the factory the
 * adapter uses to inflate the layout and build the holder.
 */
package ru.drarerex.services.ui.troika.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.TroikaSavedCard
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.swipe_reveal.SwipeRevealLayout
import ru.drarerex.services.databinding.ItemServicesCardBinding

class TroikaCardViewHolder(
    private val binding: ItemServicesCardBinding,
    onItemClick: ((position: Int) -> Unit),
    onEditClick: ((position: Int) -> Unit),
    onDeleteClick: ((position: Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.backLayout.setOnClickListener {
            // If the holder is no longer bound, bindingAdapterPosition is RecyclerView.NO_POSITION
            // (-1), so callbacks must check for it before indexing a list.
            onDeleteClick.invoke(bindingAdapterPosition)
        }

        binding.frontLayout.setOnClickListener {
            onItemClick.invoke(bindingAdapterPosition)
        }

        binding.arrowImageView.setOnClickListener {
            onEditClick.invoke(bindingAdapterPosition)
        }
    }

    /**
     * The adapter uses this root to register the holder's swipe layout with its ViewBinderHelper.
     */
    fun getRoot(): SwipeRevealLayout = binding.root

    fun bind(card: TroikaSavedCard) {
        binding.nameTextView.text = card.name

        // Both branches set the visibility, so a recycled view never keeps the note state of the
        // card it showed before.
        if (card.note != null) {
            binding.noteTextView.text = card.note
            binding.noteTextView.visible()
        } else {
            binding.noteTextView.gone()
        }

        // When not null, must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB".
        // Otherwise parseColor throws. A null color clears the tint.
        val color = card.iconColor

        ImageViewCompat.setImageTintList(
            binding.cardImageView,
            color?.let {
                ColorStateList.valueOf(
                    Color.parseColor(
                        it,
                    )
                )
            }
        )
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onItemClick: ((position: Int) -> Unit),
            onEditClick: ((position: Int) -> Unit),
            onDeleteClick: ((position: Int) -> Unit)
        ): TroikaCardViewHolder {
            return TroikaCardViewHolder(
                binding = ItemServicesCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClick = onItemClick,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick
            )
        }
    }

}
