/*
 * Keeps the soft-error sheet's logic: it holds the cancelable flag and applies it once on the
 * first view attach. For each button it logs a click under screen rb_installment_fail_2, then
 * sends the matching result type to the view.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.soft_error

import ru.drarerex.bank.model.InstallmentSoftErrorType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

class InstallmentSoftErrorPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<IInstallmentSoftErrorDialogFragment>() {

    /**
     * Set by the fragment in onCreate and read only in onFirstViewAttach, so later changes never
     * reach the dialog.
     */
    var isCancelable: Boolean = true

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "rb_installment_fail_2"
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.lockDialog(isCancelable)
    }

    fun processCloseClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_installment_back",
            screen = "rb_installment_fail_2"
        )
        viewState.processResult(InstallmentSoftErrorType.CLOSE)
    }

    fun processRepeatClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_try_again",
            screen = "rb_installment_fail_2"
        )

        viewState.processResult(InstallmentSoftErrorType.REPEAT)
    }
}
