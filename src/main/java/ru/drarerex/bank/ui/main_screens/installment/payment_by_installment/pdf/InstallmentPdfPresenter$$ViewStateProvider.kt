/*
 * Supplies Moxy with the IInstallmentPdfActivity$$State view state through which
 * InstallmentPdfPresenter's viewState commands reach the activity.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InstallmentPdfPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IInstallmentPdfActivity$$State`()
    }
}
