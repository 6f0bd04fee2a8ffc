/*
 * Defines the payment success dialog's view: it binds the order's success modal, runs a navigation
 * action and dismisses itself, and the last two are marked one-time commands.
 */
package ru.drarerex.save_time.ui.payment_confirm.payment_success

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.SaveTimeOrderSuccessModal

interface ISaveTimePaymentSuccessDialogFragment : MvpView {
    fun bindData(modal: SaveTimeOrderSuccessModal?)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @OneExecution
    fun dismissDialog()
}
