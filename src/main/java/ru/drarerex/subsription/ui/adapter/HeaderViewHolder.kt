/*
 * Renders the subscription header card from a Subscription model: title, name, a status badge, a
 * message with an optional start button, an HTML agreement with tappable links, and the coupons
 * heading. Clicks are not handled here. The start button goes to onActionClick, and agreement
 * links go to onLinkClick with the link's URL; both callbacks are given when the holder is
 * created.
 */
package ru.drarerex.subsription.ui.adapter

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.Subscription
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.ItemSubscriptionCardBinding

class HeaderViewHolder(
    private val binding: ItemSubscriptionCardBinding,
    private val onActionClick: () -> Unit,
    private val onLinkClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is attached once per holder rather than in bind, so rebinding a recycled holder
     * never stacks listeners.
     */
    init {
        binding.actionButton.setOnClickListener {
            onActionClick()
        }
    }

    /**
     * A null subscription leaves every view showing whatever it was last bound with.
     */
    fun bind(subscription: Subscription?) {
        // no data
        subscription ?: return

        binding.titleTextView.text = subscription.title
        binding.nameTextView.text = subscription.name
        // A missing status or a null active flag counts as inactive, so the badge gets the grey
        // background and the fixed inactive string instead of the server-provided name.
        if (subscription.status?.active == true) {
            binding.statusTextView.setBackgroundResource(R.drawable.rect_yellow_4)
            binding.statusTextView.text = subscription.status?.name
        } else {
            binding.statusTextView.setBackgroundResource(R.drawable.rect_grey4_4)
            binding.statusTextView.text = itemView.resources.getString(R.string.subscription_status_inactive)
        }

        // Each branch sets visibility for all three views, because a recycled holder may still
        // carry the other branch's state. The message goes to the small subtitle beside the
        // button, or to the large subtitle when no start action is available.
        if (subscription.actions?.start?.available == true) {
            binding.subtitleTextView.text = subscription.message
            binding.actionButton.text = subscription.actions?.start?.label
            binding.subtitleBigTextView.gone()
            binding.subtitleTextView.visible()
            binding.actionButton.visible()
        } else {
            binding.subtitleBigTextView.text = subscription.message
            binding.subtitleBigTextView.visible()
            binding.subtitleTextView.gone()
            binding.actionButton.gone()
        }

        if (subscription.agreement != null) {
            binding.agreementTextView.text =
                itemView.context.fromHtml(subscription.agreement?.body)
            // LinkMovementMethod lets the link spans in the HTML-parsed text react to taps;
            // without it they render but do nothing.
            binding.agreementTextView.movementMethod = LinkMovementMethod.getInstance()
            val spannableText = binding.agreementTextView.text
            // The URL handler is installed only when the parsed text is Spannable; otherwise no
            // URL from the agreement reaches onLinkClick.
            if (spannableText is Spannable) {
                spannableText.setUrlHandler { url ->
                    onLinkClick(url)
                }
            }
            binding.agreementTextView.visible()
        } else {
            binding.agreementTextView.gone()
        }

        // With no coupons block, both texts are set to null, which clears them.
        binding.couponsTitleTextView.text = subscription.coupons?.title
        binding.couponsSubtitleTextView.text = subscription.coupons?.subtitle
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onActionClick: () -> Unit,
            onLinkClick: (String) -> Unit
        ): HeaderViewHolder {
            return HeaderViewHolder(
                ItemSubscriptionCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onActionClick,
                onLinkClick
            )
        }
    }

}
