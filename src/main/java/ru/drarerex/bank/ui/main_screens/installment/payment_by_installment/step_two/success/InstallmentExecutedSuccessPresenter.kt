/*
 * Holds the success data and pushes it to the view once, on the first attach. The action button
 * logs a click under screen rb_installment_success and then asks the view to deliver its result.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success

import ru.drarerex.bank.model.InstallmentSuccessData
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

class InstallmentExecutedSuccessPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<IInstallmentExecutedSuccessDialogFragment>() {

    /**
     * Must be set before the first view attach, since only onFirstViewAttach passes it on.
     */
    var modalData: InstallmentSuccessData? = null

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "rb_installment_success"
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showData(modalData)
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_installment_details",
            screen = "rb_installment_success"
        )
        viewState.processResult()
    }

}
