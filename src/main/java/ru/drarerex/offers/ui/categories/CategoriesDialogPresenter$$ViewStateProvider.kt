package ru.drarerex.offers.ui.categories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoriesDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the ICategoriesDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICategoriesDialogFragment$$State`()
    }
}
