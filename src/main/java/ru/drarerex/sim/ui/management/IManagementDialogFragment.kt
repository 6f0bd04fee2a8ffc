/*
 * Two one-shot navigation commands the management presenter sends to its view.
 */
package ru.drarerex.sim.ui.management

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface IManagementDialogFragment : MvpView {

    @OneExecution
    fun openTariffs()

    @OneExecution
    fun openPackages()
}
