/*
 * Gives Moxy a new IInsuranceActivity$$State that records and replays commands for
 * InsurancePresenter.
 */
package ru.drarerex.insurance.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InsurancePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IInsuranceActivity$$State`()
    }

}
