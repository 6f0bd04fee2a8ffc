/*
 * Lists the calls a restaurant info screen accepts from its presenter; the four @OneExecution
 * methods run once on delivery, while the other three are kept as their latest call and replayed
 * on reattach.
 */
package ru.drarerex.le_click.ui.map.restaurant_info

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickPoint

interface ILeClickRestaurantInfoFragment: MvpView {
    fun showData(mapPoint: LeClickPoint)

    fun scheduleVisibleChange(isVisible: Boolean, schedule: String)

    fun closeTooltip()

    @OneExecution
    fun openRouteMap(latitude: Double, longitude: Double)

    @OneExecution
    fun openPhone(phone: String)

    @OneExecution
    fun openSite(url: String)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}
