/*
 * Renders one wallet card from a dashboard card plus two values kept outside the card: the bank
 * card state and a SIM balance. bind first picks the background and logo. It then decides
 * separately, from the card type and state, whether the add icon, the state caption and the
 * balance line are shown. Every text and visibility is set on each call, so nothing from a
 * previously bound card remains after recycling.
 */
package ru.drarerex.home.ui.home.adapter.wallet_cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import ru.drarerex.core.model.network.HomeDashboardCard
import ru.drarerex.core.model.network.HomeDashboardCardState
import ru.drarerex.core.model.network.HomeDashboardCardType
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeWalletCardBinding
import ru.drarerex.home.model.BankCardState

class WalletCardHolder private constructor(
    private val binding: ItemHomeWalletCardBinding,
    private val onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One formatter per holder, always printing exactly two decimals with the default locale's
     * separators. For example, 1234.5 becomes 1,234.50 in a locale that groups with commas.
     */
    private val balanceFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    init {
        itemView.setOnClickListener { onClick.invoke(bindingAdapterPosition) }
    }

    fun bind(card: HomeDashboardCard, bankCardState: BankCardState?, simBalance: Float?) {
        val background: Int
        val logo: Int

        // Branches are tested in order, and the Blocked bank case must stay above the general BANK
        // case, or blocked cards would get the purple gradient. Types not listed, GOROD among
        // them, fall to else.
        when {
            card.type == HomeDashboardCardType.TROIKA -> {
                background = R.drawable.gradient_blue
                logo = R.drawable.img_logo_troika
            }

            card.type == HomeDashboardCardType.BANK && bankCardState is BankCardState.Blocked -> {
                background = R.drawable.gradient_grey2
                logo = R.drawable.img_logo_full2
            }

            card.type == HomeDashboardCardType.BANK -> {
                background = R.drawable.gradient_purple
                logo = R.drawable.img_logo_full2
            }

            card.type == HomeDashboardCardType.SIM -> {
                background = R.drawable.gradient_grey
                logo = R.drawable.img_logo_sim
            }

            card.type == HomeDashboardCardType.SUBSCRIPTION -> {
                background = R.drawable.gradient_purple2
                logo = R.drawable.img_logo_subscription
            }

            else -> {
                background = R.drawable.img_gorod_theme
                logo = R.drawable.img_logo_gorod_card
            }
        }

        binding.backgroundImageView.setImageResource(background)
        binding.logoImageView.setImageResource(logo)

        binding.paymentSystemImageView.isVisible = card.type == HomeDashboardCardType.BANK
        binding.nameTextView.text = card.name

        // The add icon shows for a bank card only when its state is NotBound, and never for GOROD.
        // A subscription gets it when it has no subtitle, and any other type when the card state
        // is BLANK.
        val add = when (card.type) {
            HomeDashboardCardType.BANK -> bankCardState is BankCardState.NotBound
            HomeDashboardCardType.GOROD -> false

            HomeDashboardCardType.SUBSCRIPTION -> card.subtitle == null

            else -> card.state == HomeDashboardCardState.BLANK
        }

        binding.addImageView.isVisible = add

        // Every BANK card stops at one of the BANK branches, so the WAITING_ACTIVATION test below
        // only sees cards that are neither BANK nor GOROD. For example, a TROIKA card waiting for
        // activation shows its subtitle, while a bank card in none of the three listed states
        // shows no caption.
        val state = when {
            card.type == HomeDashboardCardType.GOROD -> card.subtitle
            card.type == HomeDashboardCardType.BANK && bankCardState is BankCardState.NotActivated -> itemView.resources.getString(R.string.button_activate)
            card.type == HomeDashboardCardType.BANK && bankCardState is BankCardState.Blocked -> itemView.resources.getString(R.string.home_blocked)
            card.type == HomeDashboardCardType.BANK && bankCardState is BankCardState.SessionOut -> itemView.resources.getString(R.string.button_enter)

            card.type == HomeDashboardCardType.BANK -> null

            card.state == HomeDashboardCardState.WAITING_ACTIVATION ||
                    card.type == HomeDashboardCardType.SUBSCRIPTION ->
                card.subtitle
            else -> null
        }

        binding.stateTextView.isVisible = state != null
        // Text is cleared even when the view is hidden, so a recycled view does not keep an old
        // caption.
        binding.stateTextView.text = state.orEmpty()

        // The balance comes from the bank state only when it is ReadyToUse, from the passed-in
        // simBalance for an ACTIVATED SIM card, and from the card itself for other ACTIVATED
        // cards. GOROD never shows a balance.
        val balance =
                when (card.type) {
            HomeDashboardCardType.BANK ->
                if (bankCardState is BankCardState.ReadyToUse) {
                    formatSafe(balanceFormat, bankCardState.balance)
                } else {
                    null
                }

            HomeDashboardCardType.GOROD -> null

            HomeDashboardCardType.SIM ->
                if (card.state == HomeDashboardCardState.ACTIVATED) {
                    formatSafe(balanceFormat, simBalance)
                } else {
                    null
                }

            else ->
                if (card.state == HomeDashboardCardState.ACTIVATED) {
                    formatSafe(balanceFormat, card.balance)
                } else {
                    null
                }
        }

        binding.balanceTextView.isVisible = balance != null
        // The formatted number is put into the home_roubles string. A null balance leaves the
        // hidden view with empty text.
        binding.balanceTextView.text = balance?.let { itemView.resources.getString(R.string.home_roubles, it) }.orEmpty()
    }

    companion object {
        fun create(group: ViewGroup, onClick: (position: Int) -> Unit): WalletCardHolder {
            val binding = ItemHomeWalletCardBinding.inflate(LayoutInflater.from(group.context), group, false)
            return WalletCardHolder(binding, onClick)
        }
    }
}
