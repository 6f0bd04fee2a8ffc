/*
 * Supplies the presenter's view state as a fresh `ISaveTimeFragment$$State` on each call.
 */
package ru.drarerex.save_time.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaveTimePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ISaveTimeFragment$$State`()

}
