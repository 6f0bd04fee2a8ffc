/*
 * Gives the presenter a new IComplainDialogFragment$$State to use as its view state.
 */
package ru.drarerex.goods.ui.card.comments.complain

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ComplainDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IComplainDialogFragment$$State`()
    }
}
