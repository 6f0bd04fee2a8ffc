/*
 * Presenter for the transfer-method sheet. It sends analytics events for the sheet opening and for
 * each option click, and each click handler logs its event before telling the view which transfer
 * to open.
 */
package ru.drarerex.bank.ui.main_screens.credit_card.transfer_dialog

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

class CreditCardTransferDialogPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ICreditCardTransferDialogFragment>() {

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "rb_transfer_method",
            screen = "rb_credit_card",
        )
    }

    fun processFirstLayoutClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_transfer_phone",
            screen = "rb_transfer_method",
        )

        // The view opens the phone transfer and dismisses the sheet, so this call comes after the
        // event is logged.
        viewState.openTransferWithPhone()
    }

    fun processSecondLayoutClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_transfer_p2p",
            screen = "rb_transfer_method",
        )

        viewState.openTransferCard2Card()
    }

}
