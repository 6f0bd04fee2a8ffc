/*
 * Gives Moxy a fresh categories view state, which records and replays the presenter's view calls.
 */
package ru.drarerex.save_time.ui.categories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaveTimeCategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISaveTimeCategoriesFragment$$State`()
    }

}
