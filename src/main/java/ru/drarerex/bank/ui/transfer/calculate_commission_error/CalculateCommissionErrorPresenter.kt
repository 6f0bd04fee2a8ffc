/*
 * Logs analytics for the commission error dialog and turns the retry tap into a processResult
 * command on the view. screen must be set before log runs, since log reports it; the click event
 * always uses the dialog's own screen name.
 */
package ru.drarerex.bank.ui.transfer.calculate_commission_error

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

class CalculateCommissionErrorPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ICalculateCommissionErrorDialogFragment>() {

    var screen: String? = null

    fun log() {
        analyticsManager.logEvent("open", "modal", "rb_comission_fail", screen = screen)
    }

    fun processActionClick() {
        analyticsManager.logEvent("click", "button", "rb_try_again", screen = "rb_comission_fail")
        viewState.processResult()
    }
}
