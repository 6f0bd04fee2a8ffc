/*
 * Gives the error presenter a new ILeClickBookingErrorFragment$$State to buffer its view commands.
 */
package ru.drarerex.le_click.ui.booking_error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LeClickBookingErrorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILeClickBookingErrorFragment$$State`()
    }
}
