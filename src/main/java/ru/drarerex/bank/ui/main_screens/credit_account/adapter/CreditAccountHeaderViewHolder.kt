/*
 * Fills the header row of a credit account screen from account, card, installment, loyalty and
 * metadata objects, choosing styles and texts by their statuses and amounts. The holder is made
 * through the companion factory, which inflates the layout, and click callbacks are wired once at
 * construction. Each bind call then rebuilds the action menu and restyles the account block, the
 * card block and the banners. Menu items must be added before the account is styled, because the
 * active-account branch searches the rebuilt menu for the tagged replenish item.
 */
package ru.drarerex.bank.ui.main_screens.credit_account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import installment.InstallmentBanner
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ItemBankCreditAccountHeaderBinding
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

/**
 * The three menu callbacks are kept as properties because each bind recreates the menu views and
 * attaches them again. The other four callbacks are used only in init, on views that persist for
 * the holder's life.
 */
class CreditAccountHeaderViewHolder(
    private val binding: ItemBankCreditAccountHeaderBinding,
    val onMenuReplenishClick: () -> Unit,
    val onMenuTransferClick: () -> Unit,
    val onMenuDetailsClick: () -> Unit,
    onCreditCardClick: () -> Unit,
    onContactClick: () -> Unit,
    onCashbackClick: () -> Unit,
    onInstallmentClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shared by every amount in this row. It caps output at two fraction digits and sets no
     * minimum, so 10.456 becomes 10.46 while 10.5 stays 10.5.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    /**
     * These listeners are set once, not in bind, because their targets never change between binds
     * and the callbacks take no bound data.
     */
    init {
        binding.contactBlock.setOnClickListener { onContactClick() }
        binding.installmentBanner.setOnClickListener { onInstallmentClick() }
        binding.creditCardLayout.setOnClickListener { onCreditCardClick() }
        binding.cashbackBanner.setOnClickListener { onCashbackClick() }
    }

    fun bind(
        menuItems: List<MenuType>?,
        creditAccount: CreditAccountData?,
        creditCard: CreditCardData?,
        installmentBanner: InstallmentBanner?,
        isHistoryAvailable: Boolean?,
        phoneNumber: String?,
        loyalties: List<LoyaltyItem>?,
        metaData: BankMetadata?,
    ) {
        // A null flag counts as unavailable, so the history title is shown only for an explicit
        // true.
        binding.historyTitleTextView.visibility =
            if (isHistoryAvailable == true) View.VISIBLE else View.GONE

        binding.contactPhoneTextView.text = phoneNumber
        // The account block and the card block both show the account balance, formatted into the
        // same rouble string.
        binding.creditAccountBalance.text =
            itemView.context.getString(R.string.bank_balance_rouble, decimalFormat.formatSafe(creditAccount?.balance))
        // Shows only the last six characters of the card number, so "4000001234" becomes "001234".
        // A missing card or number leaves the field empty.
        binding.creditCardNumberTextView.text = creditCard?.number?.takeLast(6) ?: ""
        binding.creditCardBalance.text =
            itemView.context.getString(R.string.bank_balance_rouble, decimalFormat.formatSafe(creditAccount?.balance))

        bindBonusesBanner(loyalties, metaData, creditCard)

        // Without a banner the view is hidden, and its title texts keep whatever a previous bind
        // set.
        if (installmentBanner != null) {
            binding.installmentTitleTextView.text = installmentBanner.title
            binding.installmentSubtitleTextView.text = installmentBanner.subtitle
            binding.installmentBanner.visible()
        } else {
            binding.installmentBanner.gone()
        }

        // Uses the same id match as bindBonusesBanner. The advantage title appears only when a
        // matching loyalty item and an installment banner are both present.
        val advantage = loyalties?.find { it.id == creditCard?.loyaltyId }
        if (advantage != null && installmentBanner != null) {
            binding.advantageTitleTextView.visible()
        } else {
            binding.advantageTitleTextView.gone()
        }

        // A null mapping, from a missing card or an unmapped code, hides the icon. MIR and
        // MASTER_CARD each pick their own mini icon.
        val paymentSystem = PaymentSystem.map(creditCard?.paymentSystemCode)

        when (paymentSystem) {
            null -> binding.paymentSystemImageView.gone()
            PaymentSystem.MIR -> {
                binding.paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_mir_mini)
                binding.paymentSystemImageView.visible()
            }
            PaymentSystem.MASTER_CARD -> {
                binding.paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_master_card_mini)
                binding.paymentSystemImageView.visible()
            }
            else -> {}
        }

        // Clearing first keeps repeated binds from piling up duplicate items. The items are then
        // added in a fixed order: replenish, transfer, details.
        binding.menuContainer.removeAllViews()
        // With a null menu list, contains yields null, which addBoundMenuItem treats the same as
        // inactive.
        addBoundMenuItem(binding.menuContainer, MenuType.REPLENISH, menuItems?.contains(MenuType.REPLENISH))
        addBoundMenuItem(binding.menuContainer, MenuType.TRANSFER, menuItems?.contains(MenuType.TRANSFER))
        // Details is added unconditionally and is always clickable, whatever the menu list holds.
        addBoundMenuItem(binding.menuContainer, MenuType.DETAIL, true)

        // A null account also has a null status, so it takes the blocked path. This runs after the
        // menu is rebuilt because bindActiveAccount looks for the replenish item among the new
        // children.
        when (creditAccount?.status) {
            "ACTIVE" -> bindActiveAccount(creditAccount)
            else -> bindBlockedAccount(creditAccount?.status)
        }

        when (creditCard?.status) {
            "ACTIVE",
            "MONTH_BEFORE_EXPIRE" -> bindActiveCard()

            else -> {
                // status is also null when creditCard itself is null, so a missing card takes
                // this path too.
                if (creditCard?.status == null) {
                    bindBlockedCardHardcoded()
                } else {
                    bindBlockedCard()
                }
            }
        }
    }

    /**
     * Inflates one menu element without attaching it, sets it up for its type, and appends it to
     * the group. Only an explicit true counts as active. Inactive replenish and transfer items get
     * grey text, a blocked icon and no click listener. Any other menu type is appended with no
     * text or icon set.
     */
    private fun addBoundMenuItem(group: ViewGroup, menuType: MenuType, isActive: Boolean?) {
        val elementBinding = ItemBankMenuElementBinding.inflate(LayoutInflater.from(group.context), group, false)
        when (menuType) {
            MenuType.REPLENISH -> {
                elementBinding.nameTextView.text = group.resources.getString(R.string.bank_menu_replenish)
                elementBinding.nameTextView.setTextColor(
                    ContextCompat.getColor(
                        group.context,
                        if (isActive == true) R.color.grey_1d1d1b else R.color.grey_a4b1c2
                    )
                )
                elementBinding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    if (isActive == true) R.drawable.pict_menu_replenish else R.drawable.pict_menu_replenish_blocked,
                    0,
                    0
                )
                // The listener goes on the text view, not the item root, so only the label area
                // reacts to taps.
                if (isActive == true) {
                    elementBinding.nameTextView.setOnClickListener { onMenuReplenishClick() }
                }
                // Tagged so that bindActiveAccount can find this item among the menu children
                elementBinding.root.tag = MenuType.REPLENISH
            }
            MenuType.TRANSFER -> {
                elementBinding.nameTextView.text = group.resources.getString(R.string.bank_menu_transfer)
                elementBinding.nameTextView.setTextColor(
                    ContextCompat.getColor(
                        group.context,
                        if (isActive == true) R.color.grey_1d1d1b else R.color.grey_a4b1c2
                    )
                )
                elementBinding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    if (isActive == true) R.drawable.pict_menu_transfer else R.drawable.pict_menu_transfer_blocked,
                    0,
                    0
                )
                if (isActive == true) {
                    elementBinding.nameTextView.setOnClickListener { onMenuTransferClick() }
                }
            }
            // Details sets no text colour, so it keeps the colour from the element layout.
            MenuType.DETAIL -> {
                elementBinding.nameTextView.text = group.resources.getString(R.string.bank_menu_details)
                elementBinding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pict_menu_details, 0, 0)
                elementBinding.nameTextView.setOnClickListener { onMenuDetailsClick() }
            }
            else -> {}
        }
        group.addView(elementBinding.root)
    }

    /**
     * Styles an account with ACTIVE status. The subtitle shows the debit balance when it is above
     * zero, with no icon. Otherwise it shows the own balance with a curved arrow icon. For
     * example, a debitBalance of 0 or null takes the own-balance branch.
     */
    private fun bindActiveAccount(creditAccount: CreditAccountData) {
        binding.creditAccountImageView.setBackgroundResource(R.drawable.pict_bank_card_rouble_circle)
        binding.accountLayout.setBackgroundResource(R.drawable.rect_purple5_16)
        binding.creditAccountSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        if (creditAccount.debitBalance != null && creditAccount.debitBalance > BigDecimal.ZERO) {
            binding.creditAccountSubtitle.text =
                itemView.resources.getString(
                    R.string.bank_balance_debit_amount,
                    decimalFormat.formatSafe(creditAccount.debitBalance)
                )
            binding.creditAccountSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding.creditAccountSubtitle.text =
                itemView.resources.getString(
                    R.string.bank_balance_rouble_own,
                    decimalFormat.formatSafe(creditAccount.ownBalance)
                )
            binding.creditAccountSubtitle.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.pict_arrow_curved_black_16,
                0,
                0,
                0
            )
        }

        val pastDueAmount = creditAccount.pastDueAmount
        // A past-due amount above zero takes priority over the minimum payment. The past-due text
        // is shown, the minimum payment is hidden, and the replenish item's extra image is
        // revealed.
        if (pastDueAmount != null && pastDueAmount > BigDecimal.ZERO) {
            binding.pastDuePrincipalAmountTextView.text = itemView.resources.getString(
                R.string.bank_credit_card_past_due_principal_amount,
                decimalFormat.formatSafe(pastDueAmount)
            )
            binding.pastDuePrincipalAmountTextView.visible()
            binding.minPayment.gone()
            // Re-wraps each existing child in a menu element binding and finds replenish by the
            // tag set in addBoundMenuItem. Transfer and details carry no tag, so they are skipped.
            for (i in 0 until binding.menuContainer.childCount) {
                val menuBinding = ItemBankMenuElementBinding.bind(binding.menuContainer.getChildAt(i))
                if (menuBinding.root.tag == MenuType.REPLENISH) {
                    menuBinding.imageView.visible()
                }
            }
        } else {
            binding.pastDuePrincipalAmountTextView.gone()
            val minimumPaymentAmount = creditAccount.minPayment?.amount
            val minimumPaymentDate = creditAccount.minPayment?.date

            // The minimum payment is shown only when both amount and date are present and the
            // amount is above zero. For example, an amount of 0.00 hides it.
            if (minimumPaymentAmount != null &&
                minimumPaymentDate != null &&
                minimumPaymentAmount > BigDecimal.ZERO
            ) {
                // The date is parsed with the default pattern and re-formatted with PATTERN_10.
                // Through the safe call, an unparsed date passes null into the string.
                binding.minPayment.text = itemView.resources.getString(
                    R.string.bank_credit_card_min_payment,
                    decimalFormat.formatSafe(creditAccount.minPayment?.amount),
                    currencyFromISO(creditAccount.currency),
                    minimumPaymentDate.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_10)
                )
                binding.minPayment.visible()
            } else {
                binding.minPayment.gone()
            }
        }

        // For an active account the contact block is hidden. bindBlockedAccount shows it for every
        // other status.
        binding.contactBlock.gone()
    }

    /**
     * Clears the subtitle text and hides the past-due and minimum-payment views first, so none of
     * the active-account content from an earlier bind remains.
     */
    private fun bindBlockedAccount(creditAccountState: String?) {
        binding.creditAccountImageView.setBackgroundResource(R.drawable.pict_bank_card_rouble_circle_grey)
        binding.accountLayout.setBackgroundResource(R.drawable.rect_grey9_16)
        binding.creditAccountSubtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pict_lock_black_16, 0, 0, 0)
        binding.creditAccountSubtitle.text = ""
        binding.pastDuePrincipalAmountTextView.gone()
        binding.minPayment.gone()
        // Only BLOCKED and CLOSED set subtitle text. Other statuses get the lock icon, grey
        // styling and an empty subtitle.
        when (creditAccountState) {
            "BLOCKED" ->
                binding.creditAccountSubtitle.text = itemView.resources.getString(R.string.bank_account_blocked_state)
            "CLOSED" ->
                binding.creditAccountSubtitle.text = itemView.resources.getString(R.string.bank_account_card_closed)
        }
        binding.contactBlock.visible()
    }

    /**
     * Used for ACTIVE and MONTH_BEFORE_EXPIRE cards. It restores the purple background and removes
     * the lock icon.
     */
    private fun bindActiveCard() {
        binding.creditCardImageView.setBackgroundResource(R.drawable.gradient_purple_8)
        binding.creditCardSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Used for any non-null card status other than the two active ones. It changes only the
     * background and the lock icon and leaves the balance text alone.
     */
    private fun bindBlockedCard() {
        binding.creditCardImageView.setBackgroundResource(R.drawable.rect_grey3_8)
        binding.creditCardSubtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pict_lock_black_16, 0, 0, 0)
    }

    // Used when the card status is unknown: shows the card as blocked with a fixed payment system icon
    private fun bindBlockedCardHardcoded() {
        binding.creditCardBalance.text = itemView.resources.getString(R.string.bank_card_blocked)
        binding.creditCardImageView.setBackgroundResource(R.drawable.rect_grey3_8)
        binding.creditCardSubtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pict_lock_black_16, 0, 0, 0)
        binding.paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_master_card_mini)
        binding.paymentSystemImageView.visible()
    }

    /**
     * Shows the cashback banner only when a loyalty item's id equals the card's loyaltyId. With no
     * card the comparison is against null, so only an item whose id is null would match.
     */
    private fun bindBonusesBanner(
        loyalties: List<LoyaltyItem>?,
        metaData: BankMetadata?,
        creditCard: CreditCardData?,
    ) {
        val loyaltyItem = loyalties?.find { it.id == creditCard?.loyaltyId }
        if (loyaltyItem != null) {
            binding.cashbackBanner.visible()
        } else {
            binding.cashbackBanner.gone()
            return
        }

        // A missing or unparseable date returns with the banner still visible. The title, value
        // and subtitle are then left as a previous bind set them.
        val date = loyaltyItem.date?.parseDate(DatePattern.PATTERN_21) ?: return
        val amount = loyaltyItem.amount
        // The subtitle date is one month after the loyalty date, for example 15 March becomes 15
        // April. Calendar.add clamps the day, so 31 January becomes the last day of February.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MONTH, 1)
        binding.cashbackTitleTextView.text = itemView.resources.getString(
            R.string.bank_cashback_banner_title_holder,
            date.format(DatePattern.PATTERN_22)
        )
        binding.bonusesValueTextView.text = decimalFormat.formatSafe(amount)

        // signum is used so any scale of zero, such as 0.00, counts as zero and shows the metadata
        // stub. With no metadata the stub is null.
        when {
            amount.signum() == 0 -> {
                binding.cashbackSubtitleTextView.text = metaData?.bonusesStub
            }
            // Amounts strictly between 0 and 10000 get subtitle 2. Exactly 10000 or more, and any
            // negative amount, fall to subtitle 3. For example, 9999.99 gives subtitle 2 and 10000
            // gives subtitle 3.
            amount > BigDecimal.ZERO && amount < BigDecimal(10000) -> {
                binding.cashbackSubtitleTextView.text =
                    itemView.resources.getString(
                        R.string.bank_cashback_banner_subtitle_2,
                        calendar.format(DatePattern.PATTERN_23)
                    )
            }
            else -> {
                binding.cashbackSubtitleTextView.text =
                    itemView.resources.getString(
                        R.string.bank_cashback_banner_subtitle_3,
                        calendar.format(DatePattern.PATTERN_23)
                    )
            }
        }
    }

    companion object {
        /**
         * Inflates the header without attaching it to the parent, since RecyclerView attaches
         * holder views itself, and passes every callback to the constructor in order.
         */
        fun create(
            group: ViewGroup,
            onMenuReplenishClick: () -> Unit,
            onMenuTransferClick: () -> Unit,
            onMenuDetailsClick: () -> Unit,
            onCreditCardClick: () -> Unit,
            onContactClick: () -> Unit,
            onCashbackClick: () -> Unit,
            onInstallmentClick: () -> Unit,
        ): CreditAccountHeaderViewHolder {
            val binding =
                ItemBankCreditAccountHeaderBinding.inflate(LayoutInflater.from(group.context), group, false)
            return CreditAccountHeaderViewHolder(
                binding,
                onMenuReplenishClick,
                onMenuTransferClick,
                onMenuDetailsClick,
                onCreditCardClick,
                onContactClick,
                onCashbackClick,
                onInstallmentClick
            )
        }
    }
}
