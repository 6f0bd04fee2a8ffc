/*
 * Logs analytics events for the transfer-method sheet and turns each option tap into a view
 * command. The first layout maps to the phone transfer and the second to the transfer between own
 * accounts. Each tap is logged before its command is sent through viewState.
 */
package ru.drarerex.bank.ui.main_screens.current_account.transfer_dialog

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

class CurrentAccountTransferDialogPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ICurrentAccountTransferDialogFragment>() {

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "rb_transfer_method",
            screen = "rb_savings_account",
        )
    }

    fun processFirstLayoutClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_transfer_phone",
            screen = "rb_transfer_method",
        )
        viewState.openTransferWithPhone()
    }

    fun processSecondLayoutClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_transfer_own",
            screen = "rb_transfer_method",
        )
        viewState.openTransferBetweenAccounts()
    }
}
