package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name.
class `InstallmentStepTwoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Supplies the generated state class for the view interface this presenter drives.
        return `IInstallmentStepTwoFragment$$State`()
    }
}
