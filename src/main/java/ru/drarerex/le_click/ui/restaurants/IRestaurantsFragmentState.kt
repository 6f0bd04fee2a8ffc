/*
 * Queues and forwards every IRestaurantsFragment call, so views attached now receive it at once
 * and views attached later receive it on replay. Each method wraps its arguments in a ViewCommand
 * tagged with the method name and a strategy class, passes it to viewCommands.beforeApply, then
 * calls the same method on every attached view and finally afterApply. AddToEndSingleStrategy
 * commands replace an earlier queued command with the same tag, so only the newest state is
 * replayed. OneExecutionStateStrategy commands are dropped from the queue after they have run
 * once.
 */
package ru.drarerex.le_click.ui.restaurants

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickCategory
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.core.model.network.LeClickRestaurant

class `IRestaurantsFragment$$State` : MvpViewState<IRestaurantsFragment>(), IRestaurantsFragment {

    /**
     * Keeps the message so apply can deliver it later if the call arrived while no view was
     * attached.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<IRestaurantsFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IRestaurantsFragment) {
            fragment.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        // beforeApply runs before the view check so the command is queued even when the early
        // return below skips the views; without it a view attached later would never see the
        // error.
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued for the next attached view, and
        // afterApply is skipped because nothing has run yet.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(message) }

        // Under the one-execution strategy afterApply removes the command, so a view attached
        // later does not show the same error again.
        viewCommands.afterApply(command)
    }

    inner class ShowCategoryCommand(val category: LeClickCategory?) : ViewCommand<IRestaurantsFragment>(
        "showCategory",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IRestaurantsFragment) {
            fragment.showCategory(category)
        }
    }

    override fun showCategory(category: LeClickCategory?) {
        val command = ShowCategoryCommand(category)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showCategory(category) }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest call survives in the queue: if a reload with isReload true is followed by a
     * call with isReload false, only the second call, with its list and emptyData, is replayed to
     * a reattached view.
     */
    inner class ShowRestaurantsCommand(
        val restaurants: List<LeClickRestaurant>,
        val isReload: Boolean,
        val emptyData: LeClickEmptyData?
    ) : ViewCommand<IRestaurantsFragment>(
        "showRestaurants",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IRestaurantsFragment) {
            fragment.showRestaurants(restaurants, isReload, emptyData)
        }
    }

    override fun showRestaurants(
        restaurants: List<LeClickRestaurant>,
        isReload: Boolean,
        emptyData: LeClickEmptyData?
    ) {
        val command = ShowRestaurantsCommand(restaurants, isReload, emptyData)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showRestaurants(restaurants, isReload, emptyData) }

        viewCommands.afterApply(command)
    }

    inner class ShowFiltersCountCommand(val count: Int) : ViewCommand<IRestaurantsFragment>(
        "showFiltersCount",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IRestaurantsFragment) {
            fragment.showFiltersCount(count)
        }
    }

    /**
     * The latest count wins: calls with 3 and then 0 leave only the 0 command queued, so a
     * reattached view shows 0.
     */
    override fun showFiltersCount(count: Int) {
        val command = ShowFiltersCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showFiltersCount(count) }

        viewCommands.afterApply(command)
    }

    inner class ShowQueryClearAvailabilityCommand(val isAvailable: Boolean) : ViewCommand<IRestaurantsFragment>(
        "showQueryClearAvailability",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IRestaurantsFragment) {
            fragment.showQueryClearAvailability(isAvailable)
        }
    }

    override fun showQueryClearAvailability(isAvailable: Boolean) {
        val command = ShowQueryClearAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showQueryClearAvailability(isAvailable) }

        viewCommands.afterApply(command)
    }

    /**
     * The tag keeps the interface's spelling; it must equal the tag used by every call of this
     * method so that single-per-tag replacement groups them.
     */
    inner class ShowSearchCancelAvailablityCommand(val isAvailable: Boolean) : ViewCommand<IRestaurantsFragment>(
        "showSearchCancelAvailablity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: IRestaurantsFragment) {
            fragment.showSearchCancelAvailablity(isAvailable)
        }
    }

    override fun showSearchCancelAvailablity(isAvailable: Boolean) {
        val command = ShowSearchCancelAvailablityCommand(isAvailable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSearchCancelAvailablity(isAvailable) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; a cancel issued while detached runs once on the next attach and is not
     * replayed after that.
     */
    inner class CancelSearchCommand : ViewCommand<IRestaurantsFragment>(
        "cancelSearch",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IRestaurantsFragment) {
            fragment.cancelSearch()
        }
    }

    override fun cancelSearch() {
        val command = CancelSearchCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.cancelSearch() }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogFragment instance is held in the command until it runs, so a dialog requested
     * while detached is shown once when a view attaches.
     */
    inner class ShowDialogCommand(val dialog: DialogFragment) : ViewCommand<IRestaurantsFragment>(
        "showDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IRestaurantsFragment) {
            fragment.showDialog(dialog)
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        val command = ShowDialogCommand(dialog)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showDialog(dialog) }

        viewCommands.afterApply(command)
    }

    inner class MakeNavigationActionCommand(val action: MainNavigationAction) : ViewCommand<IRestaurantsFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: IRestaurantsFragment) {
            fragment.makeNavigationAction(action)
        }
    }

    /**
     * Navigation is one-execution, so a pushed screen is not pushed again each time the view is
     * recreated.
     */
    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.makeNavigationAction(action) }

        viewCommands.afterApply(command)
    }
}
