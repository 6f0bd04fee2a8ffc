/*
 * Gives the presenter a new IEventsFragment$$State to queue and replay view commands.
 */
package com.miletra.gorod.ui.events

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IEventsFragment$$State`()
    }

}
