/*
 * Declares what a restaurants presenter can tell its screen to do. The matching view state replays
 * the last display calls to a reattached view, while the three @OneExecution calls reach a view
 * only once.
 */
package ru.drarerex.le_click.ui.restaurants

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.core.model.network.LeClickRestaurant

interface ILeClickRestaurantsFragment : MvpView {

    fun showCategoryName(name: String)

    fun showData(data: List<LeClickRestaurant?>?, isReload: Boolean, emptyData: LeClickEmptyData?)

    fun showClearAvailability(isAvailable: Boolean)

    fun showFilterCounter(size: Int)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun clearToLeClick()
}
