/*
 * Gives the presenter a fresh view state that records and replays its cheque info view commands.
 */
package ru.drarerex.goods.ui.cheque_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsChequeInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGoodsChequeInfoFragment$$State`()
    }
}
