/*
 * Defines the two calls the error presenter makes on its dialog: fill it from a modal and close
 * it.
 */
package ru.drarerex.le_click.ui.booking_error

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.network.ResultModal

interface ILeClickBookingErrorFragment : MvpView {
    fun showModal(modal: ResultModal)
    /**
     * Runs once, so a recreated dialog is not closed again.
     */
    @OneExecution
    fun dismissDialog()
}
