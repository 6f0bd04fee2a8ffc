/*
 * Records and forwards the save-time view calls for Moxy. Each method wraps its arguments in a
 * command, hands it to the command queue's beforeApply, returns when no view is attached, and
 * otherwise calls every attached view before afterApply. The queue replays stored commands to
 * views that attach later, and what it keeps is set by the strategy class each command gives its
 * base. State methods use AddToEndSingleStrategy, which keeps only the latest command of that
 * kind; OneExecutionStateStrategy commands wait for a view and are removed after running;
 * SkipStrategy commands are never stored.
 */
package ru.drarerex.save_time.ui

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeDashboard
import ru.drarerex.core.model.network.SaveTimeDelivery
import ru.drarerex.core.model.network.SaveTimeMetaData

// Moxy resolves the view state class by this exact name
open class `ISaveTimeFragment$$State` : MvpViewState<ISaveTimeFragment>(), ISaveTimeFragment {

    override fun showMetadata(metadata: SaveTimeMetaData) {
        val command = ShowMetadataCommand(metadata)
        // beforeApply must come before the view check so the command is queued, or replaces an
        // older one of its kind, even when no view is attached; otherwise a view attaching later
        // would miss it.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return

        // Several views can be attached at once, and each receives the same call.
        views.forEach { it.showMetadata(metadata) }

        // afterApply runs only after the views were called, and that is when a one-execution
        // command is taken off the queue.
        viewCommands.afterApply(command)
    }

    override fun showDashboard(dashboard: SaveTimeDashboard) {
        val command = ShowDashboardCommand(dashboard)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDashboard(dashboard) }

        viewCommands.afterApply(command)
    }

    override fun showBasketCounter(count: Int) {
        val command = ShowBasketCounterCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showBasketCounter(count) }

        viewCommands.afterApply(command)
    }

    override fun showDelivery(delivery: SaveTimeDelivery) {
        val command = ShowDeliveryCommand(delivery)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDelivery(delivery) }

        viewCommands.afterApply(command)
    }

    override fun showProductsChanged() {
        val command = ShowProductsChangedCommand()
        // With SkipStrategy neither step stores anything, so this event reaches only the views
        // attached right now.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProductsChanged() }

        viewCommands.afterApply(command)
    }

    /**
     * The message may be null and is passed on unchanged to each view.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    override fun showProductActionError(modal: ErrorModal, productId: Long?) {
        val command = ShowProductActionErrorCommand(modal, productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProductActionError(modal, productId) }

        viewCommands.afterApply(command)
    }

    /**
     * No default here: the override inherits the interface's null default for productId.
     */
    override fun openChooseAddress(productId: Long?) {
        val command = OpenChooseAddressCommand(productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openChooseAddress(productId) }

        viewCommands.afterApply(command)
    }

    override fun openRegulations(type: String) {
        val command = OpenRegulationsCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openRegulations(type) }

        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.makeNavigationAction(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Passes the method name as the command tag and picks the strategy the queue applies to this
     * command.
     */
    inner class ShowMetadataCommand(val metadata: SaveTimeMetaData) : ViewCommand<ISaveTimeFragment>(
        "showMetadata",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeFragment) {
            view.showMetadata(metadata)
        }
    }

    inner class ShowDashboardCommand(val dashboard: SaveTimeDashboard) : ViewCommand<ISaveTimeFragment>(
        "showDashboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeFragment) {
            view.showDashboard(dashboard)
        }
    }

    /**
     * Only the latest count is kept, so calls with 3 and then 5 made while detached replay just 5
     * when a view attaches.
     */
    inner class ShowBasketCounterCommand(val count: Int) : ViewCommand<ISaveTimeFragment>(
        "showBasketCounter",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeFragment) {
            view.showBasketCounter(count)
        }
    }

    inner class ShowDeliveryCommand(val delivery: SaveTimeDelivery) : ViewCommand<ISaveTimeFragment>(
        "showDelivery",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeFragment) {
            view.showDelivery(delivery)
        }
    }

    inner class ShowProductsChangedCommand : ViewCommand<ISaveTimeFragment>(
        "showProductsChanged",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeFragment) {
            view.showProductsChanged()
        }
    }

    inner class ShowErrorCommand(val message: String?) : ViewCommand<ISaveTimeFragment>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeFragment) {
            view.showError(message)
        }
    }

    /**
     * Holds both arguments so a deferred run repeats the exact call, including a null productId.
     */
    inner class ShowProductActionErrorCommand(
        val modal: ErrorModal,
        val productId: Long?
    ) : ViewCommand<ISaveTimeFragment>(
        "showProductActionError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeFragment) {
            view.showProductActionError(modal, productId)
        }
    }

    inner class OpenChooseAddressCommand(val productId: Long?) : ViewCommand<ISaveTimeFragment>(
        "openChooseAddress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeFragment) {
            view.openChooseAddress(productId)
        }
    }

    inner class OpenRegulationsCommand(val type: String) : ViewCommand<ISaveTimeFragment>(
        "openRegulations",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeFragment) {
            view.openRegulations(type)
        }
    }

    /**
     * A navigation action sent while detached runs once on the next attach and is then dropped, so
     * a later re-attach does not repeat it.
     */
    inner class MakeNavigationActionCommand(val action: MainNavigationAction) : ViewCommand<ISaveTimeFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeFragment) {
            view.makeNavigationAction(action)
        }
    }
}
