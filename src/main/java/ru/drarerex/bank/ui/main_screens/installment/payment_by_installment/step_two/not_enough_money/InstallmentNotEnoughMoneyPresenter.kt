/*
 * Sends analytics for the not-enough-money dialog: an open event when the view is created and a
 * click event on the back button. After the click it asks the view to post its result.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.not_enough_money

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

class InstallmentNotEnoughMoneyPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<IInstallmentNotEnoughMoneyDialogFragment>() {

    fun processActionClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "rb_installment_back",
            screen = "rb_installment_no_money",
        )
        // Called after the click is logged, so the event is sent even if the view's result
        // handling fails.
        viewState.processResult()
    }

    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "modal",
            label = "rb_installment_no_money",
        )
    }
}
