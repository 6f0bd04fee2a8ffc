/*
 * Gives Moxy a new ISaveTimeSearchFragment$$State that keeps and replays view commands for this
 * presenter.
 */
package ru.drarerex.save_time.ui.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SaveTimeSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `ISaveTimeSearchFragment$$State`()
}
