/*
 * Keeps the error code for the hard-error dialog, hands it to the view once on first attach, and
 * sends analytics for the dialog opening and for the back-button tap before asking the view to
 * post its result.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.hard_error

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

class InstallmentHardErrorPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<IInstallmentHardErrorDialogFragment>() {

    /**
     * Set by the dialog in onCreate and read only in onFirstViewAttach, so later changes do not
     * reach the view.
     */
    var errorCode: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.bindView(errorCode)
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "rb_installment_back",
            screen = "rb_installment_fail_1",
        )
        viewState.processResult()
    }

    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "modal",
            label = "rb_installment_fail_1",
        )
    }
}
