/*
 * Supplies the Moxy view state for the map presenter by creating a fresh
 * ILeClickMapFragment$$State.
 */
package ru.drarerex.le_click.ui.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LeClickMapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILeClickMapFragment$$State`()
    }
}
