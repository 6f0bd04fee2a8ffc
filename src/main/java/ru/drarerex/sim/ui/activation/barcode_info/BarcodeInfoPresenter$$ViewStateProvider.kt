package ru.drarerex.sim.ui.activation.barcode_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** What Moxy's annotation processor would generate for BarcodeInfoPresenter (it does not run in this build). */
class `BarcodeInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IBarcodeInfoFragment$$State`()
}
