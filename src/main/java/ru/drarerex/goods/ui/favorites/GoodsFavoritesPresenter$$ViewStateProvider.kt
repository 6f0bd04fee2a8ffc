/*
 * Supplies the favourites presenter with a fresh IGoodsFavoritesFragment$$State instance as its
 * view state.
 */
package ru.drarerex.goods.ui.favorites

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsFavoritesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsFavoritesFragment$$State`()
    }
}
