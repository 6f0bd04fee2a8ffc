/*
 * Records each call on the restaurant info view as a Moxy command and forwards it to every
 * attached view, so views that attach later are brought up to date from the queue. Every method
 * keeps the same order: build the command, pass it to viewCommands.beforeApply, return if no view
 * is attached, call the method on each view, then afterApply. Showing data, schedule visibility
 * and closing the tooltip use AddToEndSingleStrategy, so only the latest of each stays queued;
 * route, phone, site and navigation actions use OneExecutionStateStrategy and are delivered once.
 */
package ru.drarerex.le_click.ui.map.restaurant_info

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickPoint

class `ILeClickRestaurantInfoFragment$$State` :
    MvpViewState<ILeClickRestaurantInfoFragment>(),
    ILeClickRestaurantInfoFragment {

    override fun showData(mapPoint: LeClickPoint) {
        val command = ShowDataCommand(mapPoint)
        // beforeApply runs before the view check so the command is queued under its strategy even
        // with no view attached; it then waits there until a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.showData(mapPoint)
        }
        // afterApply lets the strategy decide what remains queued after delivery; for
        // one-execution commands this is where they are removed so they are not replayed.
        viewCommands.afterApply(command)
    }

    override fun scheduleVisibleChange(isVisible: Boolean, schedule: String) {
        val command = ScheduleVisibleChangeCommand(isVisible, schedule)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.scheduleVisibleChange(isVisible, schedule)
        }
        viewCommands.afterApply(command)
    }

    override fun closeTooltip() {
        val command = CloseTooltipCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.closeTooltip()
        }
        viewCommands.afterApply(command)
    }

    override fun openRouteMap(latitude: Double, longitude: Double) {
        val command = OpenRouteMapCommand(latitude, longitude)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.openRouteMap(latitude, longitude)
        }
        viewCommands.afterApply(command)
    }

    override fun openPhone(phone: String) {
        val command = OpenPhoneCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.openPhone(phone)
        }
        viewCommands.afterApply(command)
    }

    override fun openSite(url: String) {
        val command = OpenSiteCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.openSite(url)
        }
        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.makeNavigationAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches on the tag "showData": a new command replaces the queued one,
     * so a reattached view receives only the most recent point.
     */
    inner class ShowDataCommand(val mapPoint: LeClickPoint) : ViewCommand<ILeClickRestaurantInfoFragment>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {

        /**
         * Called when queued commands are replayed to a view that has just attached.
         */
        override fun apply(fragment: ILeClickRestaurantInfoFragment) {
            fragment.showData(mapPoint)
        }
    }

    inner class ScheduleVisibleChangeCommand(val isVisible: Boolean, val schedule: String) :
        ViewCommand<ILeClickRestaurantInfoFragment>(
            "scheduleVisibleChange",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(fragment: ILeClickRestaurantInfoFragment) {
            fragment.scheduleVisibleChange(isVisible, schedule)
        }
    }

    /**
     * With no arguments and a single-entry strategy, at most one close command is ever waiting in
     * the queue.
     */
    inner class CloseTooltipCommand :
        ViewCommand<ILeClickRestaurantInfoFragment>(
            "closeTooltip",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(fragment: ILeClickRestaurantInfoFragment) {
            fragment.closeTooltip()
        }
    }

    /**
     * A route opened while no view is attached waits for one, but after delivery it is not
     * replayed when the view is recreated.
     */
    inner class OpenRouteMapCommand(val latitude: Double, val longitude: Double) :
        ViewCommand<ILeClickRestaurantInfoFragment>(
            "openRouteMap",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(fragment: ILeClickRestaurantInfoFragment) {
            fragment.openRouteMap(latitude, longitude)
        }
    }

    /**
     * A phone number is passed through as given.
     */
    inner class OpenPhoneCommand(val phone: String) :
        ViewCommand<ILeClickRestaurantInfoFragment>(
            "openPhone",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(fragment: ILeClickRestaurantInfoFragment) {
            fragment.openPhone(phone)
        }
    }

    inner class OpenSiteCommand(val url: String) :
        ViewCommand<ILeClickRestaurantInfoFragment>(
            "openSite",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(fragment: ILeClickRestaurantInfoFragment) {
            fragment.openSite(url)
        }
    }

    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<ILeClickRestaurantInfoFragment>(
            "makeNavigationAction",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(fragment: ILeClickRestaurantInfoFragment) {
            fragment.makeNavigationAction(action)
        }
    }
}
