/*
 * Supplies Moxy with a new `ISaveTimeProductsFragment$$State` as the view state for
 * `SaveTimeProductsPresenter`.
 */
package ru.drarerex.save_time.ui.products

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SaveTimeProductsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISaveTimeProductsFragment$$State`()
    }
}
