/*
 * Single-row RecyclerView adapter for the credit account header. It keeps menu, account, card,
 * installment, history, phone and loyalty state in mutable fields and hands all of them to one
 * view holder on each bind, while the click callbacks go to the holder once, when it is created.
 * Some setters call notifyDataSetChanged and redraw the header at once. Others only store the
 * value, which appears at the next rebind.
 */
package ru.drarerex.bank.ui.main_screens.credit_account.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.bank.model.MenuType
import ru.drarerex.core.model.network.BankMetadata
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import installment.InstallmentBanner
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem

class CreditAccountHeaderAdapter(
    var menu: List<MenuType>? = null,
    var creditAccountData: CreditAccountData? = null,
    var creditCardData: CreditCardData? = null,
    private var installmentBanner: InstallmentBanner? = null,
    private var isHistoryAvailable: Boolean? = false,
    var contactPhone: String? = null,
    var loyalty: List<LoyaltyItem>? = null,
    var rbMetadata: BankMetadata? = null,
    val onContactBlockClick: () -> Unit,
    val onMenuReplenishClick: () -> Unit,
    val onMenuTransferClick: () -> Unit,
    val onMenuDetailsClick: () -> Unit,
    val onInstallmentClick: () -> Unit,
    val onCreditCardClick: () -> Unit,
    val onCashbackClick: () -> Unit,
) : RecyclerView.Adapter<CreditAccountHeaderViewHolder>() {
    fun getInstallmentBanner(): InstallmentBanner? {
        return installmentBanner
    }

    fun setData(
        items: List<MenuType>,
        creditAccountData: CreditAccountData?,
        creditCardData: CreditCardData?,
        contactPhone: String?,
    ) {
        this.menu = items
        this.creditAccountData = creditAccountData
        this.creditCardData = creditCardData
        this.contactPhone = contactPhone
        notifyDataSetChanged()
    }

    fun setInstallment(installmentBanner: InstallmentBanner) {
        this.installmentBanner = installmentBanner
        notifyDataSetChanged()
    }

    /**
     * Unlike setInstallment, this accepts null and does not notify, so the new banner shows only
     * after something else triggers a rebind.
     */
    fun setInstallmentBanner(installmentBanner: InstallmentBanner?) {
        this.installmentBanner = installmentBanner
    }

    fun isHistoryAvailable(): Boolean? {
        return isHistoryAvailable
    }

    fun setHistoryAvailable(historyAvailable: Boolean) {
        isHistoryAvailable = historyAvailable
        notifyDataSetChanged()
    }

    /**
     * Nullable overload that stores without notifying. A call with a non-null Boolean argument
     * resolves to the notifying overload above.
     */
    fun setHistoryAvailable(historyAvailable: Boolean?) {
        isHistoryAvailable = historyAvailable
    }

    override fun onBindViewHolder(holder: CreditAccountHeaderViewHolder, position: Int) {
        holder.bind(
            menu,
            creditAccountData,
            creditCardData,
            installmentBanner,
            isHistoryAvailable,
            contactPhone,
            loyalty,
            rbMetadata,
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CreditAccountHeaderViewHolder {
        // Callbacks are passed by position in a different order from the constructor, so this
        // order must match the parameters of create.
        return CreditAccountHeaderViewHolder.create(
            parent,
            onMenuReplenishClick,
            onMenuTransferClick,
            onMenuDetailsClick,
            onCreditCardClick,
            onContactBlockClick,
            onCashbackClick,
            onInstallmentClick,
        )
    }

    override fun getItemCount(): Int {
        // There is always exactly one header row, so onBindViewHolder ignores position.
        return 1
    }

    /**
     * Null loyalty items are stored as they are and passed to bind. Both values are replaced
     * together before the header is redrawn.
     */
    fun setBonusesBanner(loyaltyItems: List<LoyaltyItem>?, metadata: BankMetadata) {
        loyalty = loyaltyItems
        rbMetadata = metadata
        notifyDataSetChanged()
    }
}
