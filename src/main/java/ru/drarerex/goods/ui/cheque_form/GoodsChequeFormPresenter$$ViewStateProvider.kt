/*
 * Supplies the presenter's view state: each call to getViewState builds a new
 * IGoodsChequeFormActivity$$State that queues commands for the view.
 */
package ru.drarerex.goods.ui.cheque_form

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsChequeFormPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsChequeFormActivity$$State`()
    }
}
