/*
 * Records each call made on the search screen's view as a Moxy ViewCommand, so the call can be
 * replayed to a view that attaches later. Each override builds a command and hands it to
 * viewCommands.beforeApply, where the command's strategy updates the stored queue. It returns
 * early if no view is attached; otherwise it forwards the call to each attached view and then
 * calls afterApply. The strategy decides what stays queued: AddToEndSingle keeps only the latest
 * command of that class, AddToEndSingleTag keeps only the latest with the same tag, Skip keeps
 * nothing, and OneExecution keeps a command until it has been applied once.
 */
package ru.drarerex.save_time.ui.search

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core.model.network.SaveTimeProduct

/**
 * MvpViewState supplies the views set and the viewCommands queue that every override below uses.
 */
open class `ISaveTimeSearchFragment$$State` : MvpViewState<ISaveTimeSearchFragment>(),
    ISaveTimeSearchFragment {

    /**
     * A second showCategory call replaces the first in the replay queue; a null category is stored
     * and replayed as is.
     */
    inner class ShowCategoryCommand(
        val category: SaveTimeCategory?
    ) : ViewCommand<ISaveTimeSearchFragment>("showCategory", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.showCategory(category)
        }
    }

    inner class ShowClearAvailabilityCommand(
        val isAvailable: Boolean
    ) : ViewCommand<ISaveTimeSearchFragment>("showClearAvailability", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.showClearAvailability(isAvailable)
        }
    }

    inner class ShowBasketCounterCommand(
        val count: Int
    ) : ViewCommand<ISaveTimeSearchFragment>("showBasketCounter", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.showBasketCounter(count)
        }
    }

    /**
     * Shares the loading_state tag with ShowSearchErrorCommand, so a success removes any queued
     * error and the reverse. A reattached view sees only the latest outcome, with its products
     * list and isReload flag.
     */
    inner class ShowSearchSuccessCommand(
        val products: List<SaveTimeProduct>,
        val isReload: Boolean
    ) : ViewCommand<ISaveTimeSearchFragment>("loading_state", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.showSearchSuccess(products, isReload)
        }
    }

    inner class ShowSearchErrorCommand(
        val message: String?
    ) : ViewCommand<ISaveTimeSearchFragment>("loading_state", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.showSearchError(message)
        }
    }

    /**
     * SkipStrategy leaves the queue untouched, so this reaches only views attached at call time
     * and is otherwise lost.
     */
    inner class ShowProductsChangedCommand : ViewCommand<ISaveTimeSearchFragment>("showProductsChanged", SkipStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.showProductsChanged()
        }
    }

    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<ISaveTimeSearchFragment>("showError", SkipStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.showError(message)
        }
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply, so
     * the modal is shown once, either now or on the next attach.
     */
    inner class ShowProductActionErrorCommand(
        val modal: ErrorModal,
        val productId: Long?
    ) : ViewCommand<ISaveTimeSearchFragment>("showProductActionError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.showProductActionError(modal, productId)
        }
    }

    /**
     * A navigation request made while no view is attached is dropped, not replayed.
     */
    inner class OpenBasketCommand : ViewCommand<ISaveTimeSearchFragment>("openBasket", SkipStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.openBasket()
        }
    }

    inner class OpenProductCommand(
        val id: Long
    ) : ViewCommand<ISaveTimeSearchFragment>("openProduct", SkipStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.openProduct(id)
        }
    }

    /**
     * Gets the same one-time delivery as the product action error; productId may be null.
     */
    inner class OpenChooseAddressCommand(
        val productId: Long?
    ) : ViewCommand<ISaveTimeSearchFragment>("openChooseAddress", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISaveTimeSearchFragment) {
            view.openChooseAddress(productId)
        }
    }

    override fun showCategory(category: SaveTimeCategory?) {
        val command = ShowCategoryCommand(category)
        // beforeApply runs before the no-view check so the queue is updated even when nothing is
        // attached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves a OneExecution command queued for the next
        // view that attaches.
        if (hasNotView()) return
        views.forEach {
            it.showCategory(category)
        }
        // afterApply lets the strategy drop a delivered command; of the strategies used here, only
        // OneExecution removes anything at this point.
        viewCommands.afterApply(command)
    }

    override fun showClearAvailability(isAvailable: Boolean) {
        val command = ShowClearAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showClearAvailability(isAvailable)
        }
        viewCommands.afterApply(command)
    }

    override fun showBasketCounter(count: Int) {
        val command = ShowBasketCounterCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showBasketCounter(count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * E.g. with no view attached, this call replaces any queued search error, and the products are
     * shown once a view attaches.
     */
    override fun showSearchSuccess(products: List<SaveTimeProduct>, isReload: Boolean) {
        val command = ShowSearchSuccessCommand(products, isReload)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSearchSuccess(products, isReload)
        }
        viewCommands.afterApply(command)
    }

    override fun showSearchError(message: String?) {
        val command = ShowSearchErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSearchError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Nothing is queued for this call, so with no view attached it has no effect.
     */
    override fun showProductsChanged() {
        val command = ShowProductsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showProductsChanged()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the command stays queued after the early return, then is applied and
     * removed when a view attaches.
     */
    override fun showProductActionError(modal: ErrorModal, productId: Long?) {
        val command = ShowProductActionErrorCommand(modal, productId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showProductActionError(modal, productId)
        }
        viewCommands.afterApply(command)
    }

    override fun openBasket() {
        val command = OpenBasketCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openBasket()
        }
        viewCommands.afterApply(command)
    }

    override fun openProduct(id: Long) {
        val command = OpenProductCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openProduct(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * As with showProductActionError, this is delivered once, even if the call is made before a
     * view is attached.
     */
    override fun openChooseAddress(productId: Long?) {
        val command = OpenChooseAddressCommand(productId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openChooseAddress(productId)
        }
        viewCommands.afterApply(command)
    }
}
