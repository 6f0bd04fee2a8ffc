/*
 * Fills the header row of a credit card screen from card, credit account, loyalty and banner data,
 * and builds its operation menu. The factory inflates the layout, and the constructor wires the
 * click listeners for the fixed views once. Each bind call then sets every section from its
 * arguments. The menu is rebuilt on every bind before the card-status branch runs, because the
 * active-card path looks up the replenish item by its tag. Views that a branch does not touch keep
 * whatever an earlier bind gave them, since RecyclerView reuses holders.
 */
package ru.drarerex.bank.ui.main_screens.credit_card.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import installment.InstallmentBanner
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ItemBankCreditCardHeaderBinding
import ru.drarerex.bank.databinding.ItemBankMenuElementBinding
import ru.drarerex.bank.model.MenuType
import ru.drarerex.bank.model.PaymentSystem
import ru.drarerex.bank.utils.StringExtKt.currencyFromISO
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem

/**
 * Four callbacks are plain constructor parameters, because only the init listeners capture them.
 * The three menu callbacks are properties because addBoundMenuItem reads them each time it
 * rebuilds the menu during bind.
 */
class CreditCardHeaderViewHolder(
    private val binding: ItemBankCreditCardHeaderBinding,
    onContactBlockClick: () -> Unit,
    val onMenuReplenishClick: () -> Unit,
    val onMenuTransferClick: () -> Unit,
    val onMenuDetailsClick: () -> Unit,
    onInstallmentBannerClick: () -> Unit,
    onAccountClick: () -> Unit,
    onCashbackBannerClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shared formatter for every amount shown. It keeps at most two fraction digits and drops
     * trailing zeros, so 12.3456 shows as 12.35 and 5.10 as 5.1. Grouping and the decimal sign
     * follow the default locale.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    /**
     * These views stay in the layout across binds, so their listeners are set once here rather
     * than in bind. Menu item listeners are set in addBoundMenuItem instead, because those items
     * are re-inflated on every bind.
     */
    init {
        binding.contactBlock.setOnClickListener {
            onContactBlockClick()
        }

        binding.installmentBanner.setOnClickListener {
            onInstallmentBannerClick()
        }

        binding.accountLayout.setOnClickListener {
            onAccountClick()
        }

        binding.cashbackBanner.setOnClickListener {
            onCashbackBannerClick()
        }
    }

    fun bind(
        allowedOperations: List<MenuType>?,
        creditAccount: CreditAccountData?,
        creditCard: CreditCardData?,
        installmentBanner: InstallmentBanner?,
        isHistoryVisible: Boolean?,
        contactPhone: String?,
        loyaltyList: List<LoyaltyItem>?,
        metadata: BankMetadata?,
    ) {
        // A null flag hides the history title, the same as false.
        binding.historyTitleTextView.isVisible = isHistoryVisible == true

        binding.contactPhoneTextView.text = contactPhone
        // Only the last six characters of the number are shown, e.g. "2200123456789012" gives
        // "789012". A null card or number gives an empty string.
        binding.cardNumberTextView.text = creditCard?.number?.takeLast(6).orEmpty()

        // The same account balance fills both the credit account row and the total amount.
        binding.creditAccountBalance.text = itemView.context.getString(R.string.bank_balance_rouble, decimalFormat.formatSafe(creditAccount?.balance))
        binding.totalAmountTextView.text = itemView.resources.getString(R.string.bank_balance_rouble, decimalFormat.formatSafe(creditAccount?.balance))

        bindBonusesBanner(loyaltyList, metadata, creditCard)

        if (installmentBanner != null) {
            binding.installmentTitleTextView.text = installmentBanner.title
            binding.installmentSubtitleTextView.text = installmentBanner.subtitle
            binding.installmentBanner.visible()
        } else {
            binding.installmentBanner.gone()
        }

        // The advantage title needs both a loyalty item matching the card id and an installment
        // banner. If either is missing, it is hidden.
        if (loyaltyList?.find { it.id == creditCard?.id } != null && installmentBanner != null) {
            binding.advantageTitleTextView.visible()
        } else {
            binding.advantageTitleTextView.gone()
        }

        // MIR and MasterCard set their logo, and a null mapping hides the image. Any other mapped
        // value leaves the image and its visibility as a previous bind left them.
        when (PaymentSystem.map(creditCard?.paymentSystem)) {
            PaymentSystem.MIR -> {
                binding.paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_mir)
                binding.paymentSystemImageView.visible()
            }

            PaymentSystem.MASTER_CARD -> {
                binding.paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_master_card)
                binding.paymentSystemImageView.visible()
            }

            null -> {
                binding.paymentSystemImageView.gone()
            }

            else -> {}
        }

        // Operation menu
        binding.menuContainer.removeAllViews()
        // A null allowedOperations makes contains return null, which addBoundMenuItem treats as
        // not allowed. Details is always passed as allowed. The items are added in this order, and
        // they must exist before the status branch below, because bindActiveCard searches them.
        addBoundMenuItem(binding.menuContainer, MenuType.REPLENISH, allowedOperations?.contains(MenuType.REPLENISH))
        addBoundMenuItem(binding.menuContainer, MenuType.TRANSFER, allowedOperations?.contains(MenuType.TRANSFER))
        addBoundMenuItem(binding.menuContainer, MenuType.DETAIL, true)

        // For an active or soon-expiring card with a null account, nothing card-related is
        // rebound. Any status outside the listed strings also leaves the card views unchanged.
        when (val status = creditCard?.status) {
            "ACTIVE", "MONTH_BEFORE_EXPIRE" -> {
                creditAccount?.apply {
                    bindActiveCard(this)
                }
            }

            "CLOSED", "BLOCKED_BY_USER", "BLOCKED_BY_BANK", "UNKNOWN" -> {
                bindBlockedCard(status)
            }

            else -> {}
        }

        // Only the exact string "ACTIVE" counts as an active account. A null account or any other
        // status shows the blocked look.
        when (creditAccount?.status) {
            "ACTIVE" -> {
                bindActiveAccount(creditAccount)
            }

            else -> {
                bindBlockedAccount()
            }
        }
    }

    private fun bindBonusesBanner(
        loyaltyList: List<LoyaltyItem>?,
        metadata: BankMetadata?,
        creditCard: CreditCardData?,
    ) {
        // The first loyalty item whose id is the card's is used. If there is none, the
        // cashback banner is hidden.
        val loyalty = loyaltyList?.find { it.id == creditCard?.id }

        if (loyalty != null) {
            binding.cashbackBanner.visible()

            // The banner is already visible here. If the date is null or does not parse with this
            // pattern, the title, value and subtitle keep their previous text.
            loyalty.date?.parseDate(DatePattern.PATTERN_21)?.also { date ->
                val amount = loyalty.amount

                // The subtitle date is one calendar month after the loyalty date, e.g. 31 January
                // becomes the last day of February. The title still uses the unshifted date.
                val cashbackDate = Calendar.getInstance()
                cashbackDate.time = date
                cashbackDate.add(Calendar.MONTH, 1)

                binding.cashbackTitleTextView.text = itemView.resources.getString(
                    R.string.bank_cashback_banner_title_holder, date.format(DatePattern.PATTERN_22)
                )

                binding.bonusesValueTextView.text = decimalFormat.formatSafe(amount)

                when {
                    // compareTo is used because BigDecimal.equals also compares scale, so 0.00
                    // would not equal ZERO. A zero amount shows the metadata stub, which is null
                    // when metadata is null.
                    amount.compareTo(BigDecimal.ZERO) == 0 -> {
                        binding.cashbackSubtitleTextView.text = metadata?.bonusesStub
                    }

                    // The range is strictly between 0 and 10 000, so 500 picks subtitle 2. Both 10
                    // 000 and any negative amount fall through to subtitle 3.
                    amount > BigDecimal.ZERO && amount < BigDecimal(10_000) -> {
                        binding.cashbackSubtitleTextView.text = itemView.resources.getString(
                            R.string.bank_cashback_banner_subtitle_2, cashbackDate.format(DatePattern.PATTERN_23)
                        )
                    }

                    else -> {
                        binding.cashbackSubtitleTextView.text = itemView.resources.getString(
                            R.string.bank_cashback_banner_subtitle_3, cashbackDate.format(DatePattern.PATTERN_23)
                        )
                    }
                }
            }
        } else {
            binding.cashbackBanner.gone()
        }
    }

    /**
     * Restyles the card as active: medium font at 10sp, top padding of size_24 instead of size_16,
     * purple gradients, and balance shown while the lock and contact block are hidden.
     * bindBlockedCard sets each of these views the other way, so switching status fully restyles
     * the card.
     */
    private fun bindActiveCard(creditAccount: CreditAccountData) {
        binding.bankTextView.typeface = ResourcesCompat.getFont(itemView.context, R.font.roboto_medium)
        binding.bankTextView.text = itemView.resources.getString(R.string.bank)
        binding.bankTextView.textSize = 10f
        binding.bankTextView.setPadding(
            itemView.resources.getDimension(R.dimen.size_24).toInt(),
            itemView.resources.getDimension(R.dimen.size_24).toInt(),
            itemView.resources.getDimension(R.dimen.size_24).toInt(),
            0
        )

        binding.cardImageView.setBackgroundResource(R.drawable.gradient_purple_16)
        binding.gradientImageView.setBackgroundResource(R.drawable.gradient_purple2_16)

        binding.balanceContainer.visible()
        binding.lockImageView.gone()
        binding.contactBlock.gone()

        // A positive debit balance shows as the debt with no icon. Otherwise the own balance shows
        // with the curved-arrow icon.
        if (creditAccount.debitBalance != null && creditAccount.debitBalance > BigDecimal.ZERO) {
            binding.ownAmountTextView.text = itemView.resources.getString(
                R.string.bank_balance_debit_amount,
                decimalFormat.formatSafe(creditAccount.debitBalance)
            )
            // Clearing the drawable matters because a reused holder may still carry the arrow icon
            // from an earlier bind.
            binding.ownAmountTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding.ownAmountTextView.text = itemView.resources.getString(R.string.bank_balance_rouble_own, decimalFormat.formatSafe(creditAccount.ownBalance))
            binding.ownAmountTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pict_arrow_curved_white_16, 0, 0, 0)
        }

        val pastDuePrincipal = creditAccount.pastDuePrincipal
        // A positive past-due principal takes the place of the minimum payment line. It also
        // reveals the replenish item's image, found through the REPLENISH tag set in
        // addBoundMenuItem. Menu items are freshly inflated each bind, so this image shows only
        // for the current bind.
        if (pastDuePrincipal != null && pastDuePrincipal > BigDecimal.ZERO) {
            binding.pastDuePrincipalAmountTextView.text = itemView.resources.getString(
                R.string.bank_credit_card_past_due_principal_amount, decimalFormat.formatSafe(pastDuePrincipal)
            )
            binding.pastDuePrincipalAmountTextView.visible()
            binding.minPayment.gone()

            binding.menuContainer.forEach { v ->
                ItemBankMenuElementBinding.bind(v).apply {
                    if (root.tag == MenuType.REPLENISH) {
                        imageView.visible()
                    }
                }
            }
        } else {
            binding.pastDuePrincipalAmountTextView.gone()

            val minPayment = creditAccount.minPayment?.amount
            val paymentDate = creditAccount.minPayment?.date
            // The minimum payment line needs a positive amount and a non-null date. The date
            // string is parsed with the default pattern and reformatted with PATTERN_10, and the
            // currency comes from the account's ISO code.
            if (minPayment != null && paymentDate != null && minPayment > BigDecimal.ZERO) {
                binding.minPayment.text = itemView.resources.getString(
                    R.string.bank_credit_card_min_payment,
                    decimalFormat.formatSafe(creditAccount.minPayment?.amount),
                    currencyFromISO(creditAccount.currency),
                    paymentDate
                        .parseDate(DatePattern.PATTERN_DEFAULT)
                        ?.format(DatePattern.PATTERN_10)
                )
                binding.minPayment.visible()
            } else {
                binding.minPayment.gone()
            }
        }
    }

    /**
     * bind only passes CLOSED, BLOCKED_BY_USER, BLOCKED_BY_BANK or UNKNOWN here. UNKNOWN shares
     * the blocked-by-bank text.
     */
    private fun bindBlockedCard(creditCardStatus: String) {
        binding.bankTextView.typeface = ResourcesCompat.getFont(itemView.context, R.font.roboto_regular)
        binding.bankTextView.textSize = 14f
        binding.bankTextView.setPadding(
            itemView.resources.getDimension(R.dimen.size_24).toInt(),
            itemView.resources.getDimension(R.dimen.size_16).toInt(),
            itemView.resources.getDimension(R.dimen.size_24).toInt(),
            0
        )

        binding.cardImageView.setBackgroundResource(R.drawable.gradient_grey_16)
        binding.gradientImageView.setBackgroundResource(R.drawable.gradient_grey2_16)

        binding.balanceContainer.gone()
        binding.lockImageView.visible()
        binding.contactBlock.visible()

        val stringId = when (creditCardStatus) {
            "UNKNOWN" -> R.string.bank_card_block_by_bank
            "CLOSED" -> R.string.bank_card_closed
            "BLOCKED_BY_BANK" -> R.string.bank_card_block_by_bank
            "BLOCKED_BY_USER" -> R.string.bank_card_block_by_user
            else -> R.string.bank
        }

        binding.bankTextView.text = itemView.resources.getString(stringId)
    }

    /**
     * Both account helpers set the icon, the drawable and the subtitle text. Whichever branch runs
     * fully overwrites what the other set on a reused holder.
     */
    private fun bindActiveAccount(creditAccount: CreditAccountData) {
        binding.creditAccountImageView.setBackgroundResource(R.drawable.pict_bank_card_rouble_circle)
        binding.creditAccountSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.creditAccountSubtitle.text = creditAccount.title
    }

    private fun bindBlockedAccount() {
        binding.creditAccountImageView.setBackgroundResource(R.drawable.pict_bank_card_rouble_circle_grey)
        binding.creditAccountSubtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pict_lock_black_16, 0, 0, 0)
        binding.creditAccountSubtitle.text = itemView.resources.getString(R.string.bank_credit_account_title)
    }

    /**
     * Inflates one menu item into the container without attaching it, fills it, then adds it.
     * Allowed means exactly true: null or false gives the grey colour, the blocked icon and no
     * click listener.
     */
    private fun addBoundMenuItem(view: ViewGroup, menuType: MenuType, isAllowed: Boolean?) {
        val binding = ItemBankMenuElementBinding.inflate(LayoutInflater.from(view.context), view, false)

        when (menuType) {
            MenuType.REPLENISH -> {
                binding.nameTextView.text = view.resources.getString(R.string.bank_menu_replenish)
                binding.nameTextView.setTextColor(
                    ContextCompat.getColor(
                        view.context, if (isAllowed == true) R.color.grey_1d1d1b else R.color.grey_a4b1c2
                    )
                )
                binding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, if (isAllowed == true) R.drawable.pict_menu_replenish else R.drawable.pict_menu_replenish_blocked, 0, 0
                )

                if (isAllowed == true) {
                    binding.nameTextView.setOnClickListener {
                        onMenuReplenishClick()
                    }
                }

                // Only the replenish item is tagged, and bindActiveCard relies on this tag to find
                // it.
                binding.root.tag = MenuType.REPLENISH
            }

            MenuType.TRANSFER -> {
                binding.nameTextView.text = view.resources.getString(R.string.bank_menu_transfer)
                binding.nameTextView.setTextColor(
                    ContextCompat.getColor(
                        view.context, if (isAllowed == true) R.color.grey_1d1d1b else R.color.grey_a4b1c2
                    )
                )
                binding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, if (isAllowed == true) R.drawable.pict_menu_transfer else R.drawable.pict_menu_transfer_blocked, 0, 0
                )

                if (isAllowed == true) {
                    binding.nameTextView.setOnClickListener {
                        onMenuTransferClick()
                    }
                }
            }

            // Details is always enabled and needs no tag. A menu type outside these three still
            // adds an item, with no text or listener set.
            MenuType.DETAIL -> {
                binding.nameTextView.text = view.resources.getString(R.string.bank_menu_details)
                binding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pict_menu_details, 0, 0)
                binding.nameTextView.setOnClickListener {
                    onMenuDetailsClick.invoke()
                }
            }

            else -> {}
        }

        view.addView(binding.root)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onContactBlockClick: () -> Unit,
            onMenuReplenishClick: () -> Unit,
            onMenuTransferClick: () -> Unit,
            onMenuDetailsClick: () -> Unit,
            onInstallmentBannerClick: () -> Unit,
            onAccountClick: () -> Unit,
            onCashbackBannerClick: () -> Unit,
        ): CreditCardHeaderViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself. Inflating
            // against the parent still applies its layout params.
            val binding = ItemBankCreditCardHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return CreditCardHeaderViewHolder(
                binding,
                onContactBlockClick,
                onMenuReplenishClick,
                onMenuTransferClick,
                onMenuDetailsClick,
                onInstallmentBannerClick,
                onAccountClick,
                onCashbackBannerClick,
            )
        }

    }

}
