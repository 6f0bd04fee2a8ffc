/*
 * Gives FormPresenter its view state, a new IFormActivity$$State on each call.
 */
package ru.drarerex.rating.ui.form

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FormPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IFormActivity$$State`()
    }
}
