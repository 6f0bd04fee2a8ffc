/*
 * Moxy view state for IRestaurantInfoFragment. Each interface call is wrapped in a command,
 * recorded in viewCommands, and then applied directly to every attached view. The strategy of each
 * command decides what is kept for replay. showData and showSchedule use AddToEndSingle, so only
 * the latest command of each tag stays queued and is replayed to a view that attaches later. The
 * four action methods use OneExecution, so each runs once. The inner command classes hold the call
 * arguments and re-invoke the matching view method in apply.
 */
package ru.drarerex.le_click.ui.restaurant_info

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickRestaurantDetailsShort

// Moxy finds the view state by the view interface name plus "$$State"
open class `IRestaurantInfoFragment$$State` : MvpViewState<IRestaurantInfoFragment>(),
    IRestaurantInfoFragment {

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(
            action
        )
        // The command is recorded before any view is touched. If no view is attached and the
        // method returns on the next line, the command still waits in the queue and is delivered
        // when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // views holds the currently attached views. Each one gets the call directly, not through
        // the command.
        for (view in views) {
            view.makeNavigationAction(
                action
            )
        }
        // afterApply lets the strategy discard the command once it has run. For OneExecution this
        // removes it, so the navigation is not repeated on a later attach.
        viewCommands.afterApply(command)
    }

    override fun openBrowser(url: String) {
        val command = OpenBrowserCommand(
            url
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openBrowser(
                url
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same record, check, deliver, release order as the other methods. Skipping
     * beforeApply would lose the dial request whenever no view is attached.
     */
    override fun openDial(phone: String) {
        val command = OpenDialCommand(
            phone
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openDial(
                phone
            )
        }
        viewCommands.afterApply(command)
    }

    override fun openRouteMap(latitude: Double, longitude: Double) {
        val command = OpenRouteMapCommand(
            latitude,
            longitude
        )
        // Latitude and longitude are stored in the command, so a map request made while detached
        // still carries both values when it is replayed.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openRouteMap(
                latitude,
                longitude
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showData(restaurant: LeClickRestaurantDetailsShort) {
        val command = ShowDataCommand(
            restaurant
        )
        viewCommands.beforeApply(command)
        // With no view attached, the restaurant is only queued. Calling showData again before a
        // view attaches leaves only the newer restaurant in the queue.
        if (hasNotView()) return
        for (view in views) {
            view.showData(
                restaurant
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both expanded and collapsed calls share the tag "showSchedule". A later toggle therefore
     * replaces the earlier one, and a reattached view sees only the last state.
     */
    override fun showSchedule(restaurant: LeClickRestaurantDetailsShort, isExpanded: Boolean) {
        val command = ShowScheduleCommand(
            restaurant,
            isExpanded
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSchedule(
                restaurant,
                isExpanded
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showData" is the key AddToEndSingle uses to drop earlier commands. After
     * showData(A) and then showData(B), only B is replayed.
     */
    inner class ShowDataCommand(val restaurant: LeClickRestaurantDetailsShort) :
        ViewCommand<IRestaurantInfoFragment>(
            "showData", AddToEndSingleStrategy::class.java
        ) {

        /**
         * Moxy calls apply when it replays queued commands to a view that has just attached.
         */
        override fun apply(fragment: IRestaurantInfoFragment) {
            fragment.showData(
                restaurant
            )
        }
    }

    inner class ShowScheduleCommand(
        val restaurant: LeClickRestaurantDetailsShort,
        val isExpanded: Boolean,
    ) : ViewCommand<IRestaurantInfoFragment>(
        "showSchedule", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(fragment: IRestaurantInfoFragment) {
            fragment.showSchedule(
                restaurant,
                isExpanded
            )
        }
    }

    /**
     * OneExecutionStateStrategy removes this command after it is applied once, so opening the map
     * does not repeat on rotation.
     */
    inner class OpenRouteMapCommand(val latitude: Double, val longitude: Double) :
        ViewCommand<IRestaurantInfoFragment>(
            "openRouteMap", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(fragment: IRestaurantInfoFragment) {
            fragment.openRouteMap(
                latitude, longitude
            )
        }
    }

    inner class OpenDialCommand(val phone: String) : ViewCommand<IRestaurantInfoFragment>(
        "openDial", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(fragment: IRestaurantInfoFragment) {
            fragment.openDial(
                phone
            )
        }
    }

    inner class OpenBrowserCommand(val url: String) : ViewCommand<IRestaurantInfoFragment>(
        "openBrowser", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(fragment: IRestaurantInfoFragment) {
            fragment.openBrowser(
                url
            )
        }
    }

    /**
     * The navigation action is kept until a view receives it, then dropped.
     */
    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<IRestaurantInfoFragment>(
            "makeNavigationAction", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(fragment: IRestaurantInfoFragment) {
            fragment.makeNavigationAction(
                action
            )
        }
    }
}
