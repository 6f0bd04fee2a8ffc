/*
 * Supplies the basket presenter's view state, creating a new ISaveTimeBasketFragment$$State on
 * each call.
 */
package ru.drarerex.save_time.ui.basket

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaveTimeBasketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISaveTimeBasketFragment$$State`()
    }
}
