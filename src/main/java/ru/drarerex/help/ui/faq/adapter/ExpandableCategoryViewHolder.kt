/*
 * Shows one FAQ entry whose title row toggles a collapsible HTML body. A tap reports the adapter
 * position to onExpandClick. The new state comes back as an item passed to bind, which sets the
 * arrow icon and expands or collapses the layout. Links inside the body are handed to onLinkClick
 * as strings.
 */
package ru.drarerex.help.ui.faq.adapter

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.help.R
import ru.drarerex.help.databinding.ItemHelpFaqExpandableCategoryBinding
import ru.drarerex.help.model.FaqItem

class ExpandableCategoryViewHolder private constructor(
    private val binding: ItemHelpFaqExpandableCategoryBinding,
    onExpandClick: (Int) -> Unit,
    private val onLinkClick: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            parent: ViewGroup,
            onExpandClick: (Int) -> Unit,
            onLinkClick: (String) -> Unit,
        ): ExpandableCategoryViewHolder {
            return ExpandableCategoryViewHolder(
                ItemHelpFaqExpandableCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onExpandClick,
                onLinkClick
            )
        }
    }

    init {
        binding.root.setOnClickListener { onExpandClick(bindingAdapterPosition) }
    }

    fun bind(item: FaqItem.ExpandableCategory) {
        binding.nameTextView.text = item.name

        binding.bodyTextView.text = fromHtml(itemView.context, item.body)
        binding.bodyTextView.text = fromHtml(itemView.context, item.body.orEmpty())
        // LinkMovementMethod makes link spans in the body react to taps. The cast to Spannable
        // then lets setUrlHandler route link clicks to onLinkClick, and the step is skipped if the
        // text is not spannable.
        binding.bodyTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.bodyTextView.text as? Spannable)?.setUrlHandler(onLinkClick)

        // The 300 ms animation is used only when the state was just toggled (expandIsInProgress is
        // true). On ordinary binds, such as scrolling back into view, duration 0 snaps the layout
        // straight to its state. A null flag counts as false.
        if (item.expandIsInProgress == true) {
            binding.expandableLayout.setDuration(300)
        } else {
            binding.expandableLayout.setDuration(0)
        }

        if (item.isExpand) {
            binding.expandableLayout.expand()
            binding.arrowImageView.setImageResource(R.drawable.pict_arrow_up_grey_tertiary_24)
        } else {
            binding.expandableLayout.collapse()
            binding.arrowImageView.setImageResource(R.drawable.pict_arrow_down_grey_tertiary_24)
        }
        // Clearing the flag on the item object means the animation plays once: a later rebind of
        // the same item snaps without animating.
        item.expandIsInProgress = false
    }
}
