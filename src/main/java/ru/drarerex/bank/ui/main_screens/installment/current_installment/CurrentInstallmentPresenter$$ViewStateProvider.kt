/*
 * Gives Moxy a fresh ICurrentInstallmentActivity$$State as the view state for
 * CurrentInstallmentPresenter.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CurrentInstallmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ICurrentInstallmentActivity$$State`()

}
