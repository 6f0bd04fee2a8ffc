/*
 * Sits between a presenter and any attached products screens. Each interface call is wrapped in a
 * command, passed through the Moxy command queue, then forwarded to every attached view. The queue
 * uses each command's strategy to decide what a view that attaches later receives. The category,
 * subcategories, products, basket count and selection use AddToEndSingleStrategy, so the latest of
 * each is replayed. Navigation, plain errors and the changed signal use SkipStrategy and are never
 * kept. The product action error and the address chooser use OneExecutionStateStrategy and are
 * delivered once.
 */
package ru.drarerex.save_time.ui.products

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCategory
import ru.drarerex.core.model.network.SaveTimeProduct

/**
 * Implements the view interface itself, so a presenter can call it whether or not a fragment is
 * attached; views and viewCommands come from MvpViewState.
 */
class `ISaveTimeProductsFragment$$State` :
    MvpViewState<ISaveTimeProductsFragment>(),
    ISaveTimeProductsFragment {

    /**
     * The tag and strategy class passed up let AddToEndSingleStrategy drop any earlier
     * ShowCategoryCommand before adding this one, so a reattached view sees only the last
     * category, even a null one.
     */
    inner class ShowCategoryCommand(val category: SaveTimeCategory?) : ViewCommand<ISaveTimeProductsFragment>(
        "showCategory",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Used by the queue when replaying to a newly attached view; the live path below calls the
         * view directly instead.
         */
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.showCategory(category)
        }
    }

    override fun showCategory(category: SaveTimeCategory?) {
        val command = ShowCategoryCommand(category)
        // The strategy runs before the early return, so the command is queued even when no view is
        // attached, which makes later replay possible.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here, and delivery then depends only on what
        // beforeApply stored.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCategory(category)
        }

        // For AddToEndSingleStrategy the command stays queued after delivery, ready for future
        // views.
        viewCommands.afterApply(command)
    }

    inner class ShowSubcategoriesCommand(val subcategories: List<SaveTimeCategory>) : ViewCommand<ISaveTimeProductsFragment>(
        "showSubcategories",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.showSubcategories(subcategories)
        }
    }

    override fun showSubcategories(subcategories: List<SaveTimeCategory>) {
        val command = ShowSubcategoriesCommand(subcategories)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSubcategories(subcategories)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent list survives in the queue, so an attaching view gets that list with
     * the isReload value and title it was last sent with, not the earlier calls.
     */
    inner class ShowProductsCommand(val products: List<SaveTimeProduct>, val isReload: Boolean, val title: String?) : ViewCommand<ISaveTimeProductsFragment>(
        "showProducts",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.showProducts(products, isReload, title)
        }
    }

    override fun showProducts(
        products: List<SaveTimeProduct>,
        isReload: Boolean,
        title: String?
    ) {
        val command = ShowProductsCommand(products, isReload, title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProducts(products, isReload, title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The last count sent wins, so a reattached view shows the newest counter.
     */
    inner class ShowBasketCounterCommand(val count: Int) : ViewCommand<ISaveTimeProductsFragment>(
        "showBasketCounter",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.showBasketCounter(count)
        }
    }

    override fun showBasketCounter(count: Int) {
        val command = ShowBasketCounterCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBasketCounter(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No range check is done here; the position is replayed exactly as last sent.
     */
    inner class ShowSubcategorySelectedCommand(val position: Int) : ViewCommand<ISaveTimeProductsFragment>(
        "showSubcategorySelected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.showSubcategorySelected(position)
        }
    }

    override fun showSubcategorySelected(position: Int) {
        val command = ShowSubcategorySelectedCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSubcategorySelected(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing, so an error raised while no view is attached is lost, and a
     * reattached view never sees it.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<ISaveTimeProductsFragment>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps this command queued until a view receives it, then removes
     * it. The modal with its productId therefore appears once, even if it was raised while no view
     * was attached.
     */
    inner class ShowProductActionErrorCommand(val modal: ErrorModal, val productId: Long?) : ViewCommand<ISaveTimeProductsFragment>(
        "showProductActionError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.showProductActionError(modal, productId)
        }
    }

    /**
     * With a view attached, afterApply is where the strategy drops the command after this single
     * delivery.
     */
    override fun showProductActionError(modal: ErrorModal, productId: Long?) {
        val command = ShowProductActionErrorCommand(modal, productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProductActionError(modal, productId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data, and with SkipStrategy it reaches only the views attached at the moment of
     * the call.
     */
    inner class ShowProductsChangedCommand : ViewCommand<ISaveTimeProductsFragment>(
        "showProductsChanged",
        SkipStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.showProductsChanged()
        }
    }

    override fun showProductsChanged() {
        val command = ShowProductsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProductsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like the other navigation commands, so a screen that is not attached when the basket
     * is requested will not open it later.
     */
    inner class OpenBasketCommand : ViewCommand<ISaveTimeProductsFragment>(
        "openBasket",
        SkipStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.openBasket()
        }
    }

    override fun openBasket() {
        val command = OpenBasketCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openBasket()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSearchCommand(val category: SaveTimeCategory) : ViewCommand<ISaveTimeProductsFragment>(
        "openSearch",
        SkipStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.openSearch(category)
        }
    }

    override fun openSearch(category: SaveTimeCategory) {
        val command = OpenSearchCommand(category)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openSearch(category)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenProductCommand(val id: Long) : ViewCommand<ISaveTimeProductsFragment>(
        "openProduct",
        SkipStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.openProduct(id)
        }
    }

    override fun openProduct(id: Long) {
        val command = OpenProductCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openProduct(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the one-time strategy of the product action error, so the address chooser is
     * delivered once rather than replayed; productId may be null.
     */
    inner class OpenChooseAddressCommand(val productId: Long?) : ViewCommand<ISaveTimeProductsFragment>(
        "openChooseAddress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(dispatcher: ISaveTimeProductsFragment) {
            dispatcher.openChooseAddress(productId)
        }
    }

    override fun openChooseAddress(productId: Long?) {
        val command = OpenChooseAddressCommand(productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openChooseAddress(productId)
        }

        viewCommands.afterApply(command)
    }
}
