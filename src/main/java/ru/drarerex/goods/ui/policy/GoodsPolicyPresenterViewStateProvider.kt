/*
 * Supplies the ViewState that GoodsPolicyPresenter uses to queue commands for its activity.
 */
package ru.drarerex.goods.ui.policy

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsPolicyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsPolicyActivity$$State`()
    }
}
