/*
 * View contract for the filter dialog: showData sets the switches, and dismissResult posts the
 * result and closes the dialog.
 */
package ru.drarerex.profile.ui.events.operation_filter

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.network.OperationsFilterType

interface IHistoryOperationFilterFragment : MvpView {

    fun showData(filterOperations: Set<OperationsFilterType>)

    @OneExecution
    fun dismissResult()
}
