/*
 * Gives the presenter a new view state that records calls to its dialog views and replays them.
 */
package ru.drarerex.save_time.ui.order.replace_product

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `SaveTimeReplaceProductPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ISaveTimeReplaceProductDialogFragment$$State`()
}
