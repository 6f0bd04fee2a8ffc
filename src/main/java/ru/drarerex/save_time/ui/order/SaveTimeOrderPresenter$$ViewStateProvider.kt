/*
 * Supplies the presenter's view state by creating a new `ISaveTimeOrderFragment$$State` each time
 * one is requested.
 */
package ru.drarerex.save_time.ui.order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SaveTimeOrderPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISaveTimeOrderFragment$$State`()
    }
}
