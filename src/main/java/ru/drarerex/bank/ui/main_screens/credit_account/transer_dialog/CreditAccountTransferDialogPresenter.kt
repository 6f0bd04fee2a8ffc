/*
 * Logs analytics for the transfer-method sheet and turns each layout click into a navigation call
 * on the view. Each handler logs its event first and then calls viewState.
 */
package ru.drarerex.bank.ui.main_screens.credit_account.transer_dialog

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

class CreditAccountTransferDialogPresenter(private val analyticsManager: IAnalyticsManager): BankMvpPresenter<ICreditAccountTransferDialogFragment>() {

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "rb_transfer_method",
            screen = "rb_credit_account"
        )
    }

    fun processFirstLayoutClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_transfer_phone",
            screen = "rb_transfer_method"
        )
        // The first layout's click event is tagged as the phone transfer, matching this call.
        viewState.openTransferWithPhone()
    }

    fun processSecondLayoutClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_transfer_own",
            screen = "rb_transfer_method"
        )
        viewState.openTransferBetweenAccounts()
    }

}
