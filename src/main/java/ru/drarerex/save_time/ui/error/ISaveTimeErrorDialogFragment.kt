/*
 * Declares the error dialog's commands: navigation and close are delivered once, and the shown
 * modal is replayed to reattached views.
 */
package ru.drarerex.save_time.ui.error

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal

interface ISaveTimeErrorDialogFragment : MvpView {

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    fun showData(modal: ErrorModal)

    @OneExecution
    fun close()
}
