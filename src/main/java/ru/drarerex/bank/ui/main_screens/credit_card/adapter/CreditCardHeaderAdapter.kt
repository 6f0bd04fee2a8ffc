/*
 * Supplies the single header row of a credit card screen to a RecyclerView. The screen's nullable
 * data lives in mutable fields, and the click callbacks live in immutable ones. The callbacks go
 * to the view holder once, when it is created, and every bind passes it the current values of all
 * eight data fields. Each setter replaces some of those fields, and most of them call
 * notifyDataSetChanged so the one row is rebound.
 */
package ru.drarerex.bank.ui.main_screens.credit_card.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import installment.InstallmentBanner
import ru.drarerex.bank.model.MenuType
import ru.drarerex.core.model.network.BankMetadata
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem

class CreditCardHeaderAdapter(
    var menu: List<MenuType>? = null,
    var creditAccountData: CreditAccountData? = null,
    var creditCardData: CreditCardData? = null,
    var installmentBanner: InstallmentBanner? = null,
    private var isHistoryAvailable: Boolean? = false,
    var contactPhone: String? = null,
    var loyalty: List<LoyaltyItem>? = null,
    var rbMetadata: BankMetadata? = null,
    val onContactBlockClick: Function0<Unit>,
    val onMenuReplenishClick: Function0<Unit>,
    val onMenuTransferClick: Function0<Unit>,
    val onMenuDetailsClick: Function0<Unit>,
    val onInstallmentClick: Function0<Unit>,
    val onCreditAccountClick: Function0<Unit>,
    val onCashbackClick: Function0<Unit>
) : RecyclerView.Adapter<CreditCardHeaderViewHolder>() {

    /**
     * Replaces only these four fields, so the installment banner, history flag, loyalty list and
     * metadata keep their earlier values.
     */
    fun setData(
        menu: List<MenuType>?,
        creditAccountData: CreditAccountData?,
        creditCardData: CreditCardData?,
        contactPhone: String?
    ) {
        this.menu = menu
        this.creditAccountData = creditAccountData
        this.creditCardData = creditCardData
        this.contactPhone = contactPhone
        notifyDataSetChanged()
    }

    /**
     * Stores the flag without notifying, so the row shows the new value only after a later notify.
     * A call with a non-null Boolean resolves to the non-nullable overload below instead.
     */
    fun setHistoryAvailable(isHistoryAvailable: Boolean?) {
        this.isHistoryAvailable = isHistoryAvailable
    }

    fun setInstallment(installmentBanner: InstallmentBanner?) {
        this.installmentBanner = installmentBanner
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CreditCardHeaderViewHolder, position: Int) {
        // Fields are read at bind time, so values changed without a notify still reach the row on
        // its next rebind.
        holder.bind(
            menu,
            creditAccountData,
            creditCardData,
            installmentBanner,
            isHistoryAvailable,
            contactPhone,
            loyalty,
            rbMetadata
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardHeaderViewHolder {
        // The callbacks are handed over here only, which works because none of them can change
        // after construction.
        return CreditCardHeaderViewHolder.create(
            parent,
            onContactBlockClick,
            onMenuReplenishClick,
            onMenuTransferClick,
            onMenuDetailsClick,
            onInstallmentClick,
            onCreditAccountClick,
            onCashbackClick
        )
    }

    /**
     * Overload for a non-null value, which also rebinds the row.
     */
    fun setHistoryAvailable(isAvailable: Boolean) {
        isHistoryAvailable = isAvailable
        notifyDataSetChanged()
    }

    fun isHistoryAvailable(): Boolean? {
        return isHistoryAvailable
    }

    // The header is always a single row.
    override fun getItemCount(): Int {
        return 1
    }

    fun setBonusesBanner(loyalty: List<LoyaltyItem>?, rbMetadata: BankMetadata?) {
        this.loyalty = loyalty
        this.rbMetadata = rbMetadata
        notifyDataSetChanged()
    }
}
