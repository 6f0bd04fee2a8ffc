/*
 * Sits between the basket presenter and any attached basket views, forwarding each call and
 * keeping some of them for later. Every override wraps its arguments in an inner command object
 * and hands it to viewCommands.beforeApply. Then, only if at least one view is attached, it calls
 * the same method on each view and finishes with afterApply. The command's strategy decides what
 * is retained: metadata, basket and address commands stay queued so a view attaching later
 * receives the latest of each through apply, while SkipStrategy commands are never stored.
 */
package ru.drarerex.save_time.ui.basket

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.SaveTimeCart
import ru.drarerex.core.model.network.SaveTimeDelivery
import ru.drarerex.core.model.network.SaveTimeMetaData

/**
 * Implements the view interface itself so the presenter can call it exactly as it would a view;
 * views holds the currently attached views, which may be none or several.
 */
class `ISaveTimeBasketFragment$$State` : MvpViewState<ISaveTimeBasketFragment>(), ISaveTimeBasketFragment {

    override fun showMetadata(metadata: SaveTimeMetaData) {
        val command = ShowMetadataCommand(metadata)
        // Registering before the view check is what keeps the command when no view is attached;
        // AddToEndSingleStrategy removes any earlier ShowMetadataCommand and appends this one, so
        // only the newest metadata is replayed.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here, leaving the command queued for the next
        // view that attaches, which receives it through ShowMetadataCommand.apply.
        if (hasNotView()) return

        for (view in views) {
            view.showMetadata(metadata)
        }

        // AddToEndSingleStrategy leaves the command in the queue after it is applied, so views
        // that attach or reattach later still get it.
        viewCommands.afterApply(command)
    }

    override fun showBasket(cart: SaveTimeCart, byItemsChange: Boolean) {
        // The flag is stored with the cart so a replayed command passes the same value as the
        // original call.
        val command = ShowBasketCommand(cart, byItemsChange)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showBasket(cart, byItemsChange)
        }

        viewCommands.afterApply(command)
    }

    override fun showAddress(saveTimeDelivery: SaveTimeDelivery) {
        val command = ShowAddressCommand(saveTimeDelivery)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAddress(saveTimeDelivery)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        // SkipStrategy never queues this command, so an error raised while no view is attached is
        // lost instead of being shown on reattach.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showClearConfirmation() {
        val command = ShowClearConfirmationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showClearConfirmation()
        }

        viewCommands.afterApply(command)
    }

    override fun showItemDeleteConfirmation(position: Int) {
        // The position is captured at call time and is not recomputed if the list changes before a
        // view handles it.
        val command = ShowItemDeleteConfirmationCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showItemDeleteConfirmation(position)
        }

        viewCommands.afterApply(command)
    }

    override fun openChooseAddress() {
        // As with the other Skip commands, a navigation requested while no view is attached is
        // dropped and cannot run again when the screen is restored.
        val command = OpenChooseAddressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openChooseAddress()
        }

        viewCommands.afterApply(command)
    }

    override fun openOrder() {
        val command = OpenOrderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openOrder()
        }

        viewCommands.afterApply(command)
    }

    override fun openDashboard() {
        val command = OpenDashboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openDashboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The name and strategy passed to ViewCommand tell viewCommands how to match and keep this
     * command; apply repeats the call on a single view when it is replayed.
     */
    inner class ShowMetadataCommand(
        val metadata: SaveTimeMetaData
    ) : ViewCommand<ISaveTimeBasketFragment>(
        "showMetadata",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeBasketFragment) {
            view.showMetadata(metadata)
        }
    }

    /**
     * Replaying the newest ShowBasketCommand restores the cart and the flag together, because the
     * strategy has already removed older basket commands.
     */
    inner class ShowBasketCommand(
        val cart: SaveTimeCart,
        val byItemsChange: Boolean
    ) : ViewCommand<ISaveTimeBasketFragment>(
        "showBasket",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeBasketFragment) {
            view.showBasket(cart, byItemsChange)
        }
    }

    inner class ShowAddressCommand(
        val saveTimeDelivery: SaveTimeDelivery
    ) : ViewCommand<ISaveTimeBasketFragment>(
        "showAddress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeBasketFragment) {
            view.showAddress(saveTimeDelivery)
        }
    }

    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<ISaveTimeBasketFragment>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeBasketFragment) {
            view.showError(message)
        }
    }

    inner class ShowClearConfirmationCommand :
        ViewCommand<ISaveTimeBasketFragment>("showClearConfirmation", SkipStrategy::class.java) {
        override fun apply(view: ISaveTimeBasketFragment) {
            view.showClearConfirmation()
        }
    }

    inner class ShowItemDeleteConfirmationCommand(
        val position: Int
    ) : ViewCommand<ISaveTimeBasketFragment>("showItemDeleteConfirmation", SkipStrategy::class.java) {
        override fun apply(view: ISaveTimeBasketFragment) {
            view.showItemDeleteConfirmation(position)
        }
    }

    /**
     * The three navigation commands carry no data, so every instance does the same thing when
     * applied.
     */
    inner class OpenChooseAddressCommand : ViewCommand<ISaveTimeBasketFragment>(
        "openChooseAddress",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeBasketFragment) {
            view.openChooseAddress()
        }
    }

    inner class OpenOrderCommand : ViewCommand<ISaveTimeBasketFragment>(
        "openOrder",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeBasketFragment) {
            view.openOrder()
        }
    }

    inner class OpenDashboardCommand : ViewCommand<ISaveTimeBasketFragment>(
        "openDashboard",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISaveTimeBasketFragment) {
            view.openDashboard()
        }
    }
}
