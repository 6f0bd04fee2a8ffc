/*
 * Supplies the view state Moxy uses to queue and replay commands sent to the success dialog.
 */
package ru.drarerex.save_time.ui.payment_confirm.payment_success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaveTimePaymentSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ISaveTimePaymentSuccessDialogFragment$$State`()

}
