/*
 * Gives the presenter a new ITransferWithPhoneOtpFragment$$State instance as its Moxy view state.
 */
package ru.drarerex.bank.ui.transfer.with_phone.otp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TransferWithPhoneOtpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITransferWithPhoneOtpFragment$$State`()
    }
}
