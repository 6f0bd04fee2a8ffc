/*
 * Supplies Moxy with a new IBonusesReplenishFragment$$State as the view state for
 * BonusesReplenishPresenter on every call.
 */
package ru.drarerex.troika_replenish.ui.bonuses_replenish

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BonusesReplenishPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IBonusesReplenishFragment$$State`()

}
