/*
 * Supplies the filter presenter with its Moxy view state by returning a new
 * `ILeClickFilterFragment$$State` on every call.
 */
package ru.drarerex.le_click.ui.filters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LeClickFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILeClickFilterFragment$$State`()
    }
}
