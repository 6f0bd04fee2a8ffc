/*
 * Supplies the rating presenter with a new instance of the queued view state for its dialog.
 */
package ru.drarerex.rating.ui.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RatingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRatingDialogFragment$$State`()
    }
}
