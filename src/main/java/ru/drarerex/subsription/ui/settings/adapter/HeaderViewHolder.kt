/*
 * Renders the single header row of the subscription settings screen: subscription status text with
 * tappable links, a payment method summary row and an optional action button. create inflates the
 * layout and passes in the three callbacks, which init attaches once so that rebinding never
 * registers listeners again. bind fills the views from a SubscriptionManagement and the list of
 * payment methods, and returns early on null settings, leaving whatever was shown before.
 */
package ru.drarerex.subsription.ui.settings.adapter

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.SubscriptionManagement
import ru.drarerex.core.model.network.SubscriptionPaymentMethod
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.ItemSubscriptionManagementHeaderBinding

class HeaderViewHolder(
    private val binding: ItemSubscriptionManagementHeaderBinding,
    private val onLinkClick: (String?) -> Unit,
    private val onActionClick: () -> Unit,
    private val onCardsClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            onLinkClick: (String?) -> Unit,
            onActionClick: () -> Unit,
            onCardsClick: () -> Unit
        ): HeaderViewHolder {
            val binding = ItemSubscriptionManagementHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(binding, onLinkClick, onActionClick, onCardsClick)
        }
    }

    init {
        binding.actionButton.setOnClickListener { onActionClick() }
        binding.paymentMethodLayout.root.setOnClickListener { onCardsClick() }
    }

    fun bind(settings: SubscriptionManagement?, items: List<SubscriptionPaymentMethod>) {
        if (settings == null) {
            return
        }

        binding.subscribeStatusTextView.text = settings.status?.title
        // The status body is parsed as HTML. LinkMovementMethod is what lets link spans inside a
        // TextView react to taps, and the safe cast skips setUrlHandler when the parsed text is
        // not a Spannable.
        binding.subscribeStatusValueTextView.text = fromHtml(itemView.context, settings.status?.body)
        binding.subscribeStatusValueTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.subscribeStatusValueTextView.text as? Spannable)?.setUrlHandler(onLinkClick)

        binding.paymentMethodTextView.text = settings.paymentMethods?.title

        binding.paymentMethodLayout.statusTextView.gone()
        // A method flagged isDefault wins over one flagged isNew. find takes the first match, so
        // with two defaults the earlier one is shown. If no item has either flag, the name and
        // icons are left untouched and keep their previous values.
        val primary: SubscriptionPaymentMethod? = items.find { it.isDefault == true }
        val new: SubscriptionPaymentMethod? = items.find { it.isNew == true }
        if (primary != null) {
            binding.paymentMethodLayout.nameTextView.text = primary.name
            binding.paymentMethodLayout.cardImageView.setBackgroundResource(R.drawable.pict_card_black_32)
            binding.paymentMethodLayout.actionImageView.setBackgroundResource(R.drawable.pict_arrow_right_grey_secondary_24)
        } else if (new != null) {
            binding.paymentMethodLayout.nameTextView.text = new.name
            binding.paymentMethodLayout.cardImageView.setBackgroundResource(R.drawable.pict_cards_black_32)
            binding.paymentMethodLayout.actionImageView.setBackgroundResource(R.drawable.pict_arrow_right_grey_tertiary_24)
        }

        // The button appears only when primary is explicitly false, styled with no background and
        // purple text. A missing button, or primary being true or null, hides it.
        if (settings.button?.primary == false) {
            binding.actionButton.visible()
            binding.actionButton.background = null
            binding.actionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.purple_5725BF))
            binding.actionButton.text = settings.button?.label
        } else {
            binding.actionButton.gone()
        }
    }
}
