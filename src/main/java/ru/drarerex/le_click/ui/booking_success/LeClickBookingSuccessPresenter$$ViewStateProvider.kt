/*
 * Gives the success presenter a new ILeClickBookingSuccessFragment$$State to buffer its view
 * commands.
 */
package ru.drarerex.le_click.ui.booking_success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LeClickBookingSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILeClickBookingSuccessFragment$$State`()
    }
}
