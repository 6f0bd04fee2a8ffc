/*
 * View contract for the restaurant info screen, driven by a Moxy presenter. The show methods set
 * content that stays on screen. Methods marked OneExecution trigger one-off actions that run once
 * and are not replayed when a view attaches again.
 */
package ru.drarerex.le_click.ui.restaurant_info

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickRestaurantDetailsShort

interface IRestaurantInfoFragment : MvpView {

    fun showData(restaurant: LeClickRestaurantDetailsShort)

    /**
     * isExpanded selects between the full schedule and today's schedule.
     */
    fun showSchedule(
        restaurant: LeClickRestaurantDetailsShort,
        isExpanded: Boolean,
    )

    @OneExecution
    fun openDial(phone: String)

    @OneExecution
    fun openRouteMap(latitude: Double, longitude: Double)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @OneExecution
    fun openBrowser(url: String)
}
