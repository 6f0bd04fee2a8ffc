/*
 * Stands between the categories presenter and its views: each call is wrapped in a command, queued
 * by its strategy and applied to every attached view. showCategories keeps only its latest list
 * queued for replay. showCategorySelected and showError are one-shot: delivered once, then
 * removed.
 */
package ru.drarerex.offers.ui.categories

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.CategoryResponse

/**
 * Records each view call as a command, so views that attach or reattach later get what they
 * missed, according to each command's strategy.
 */
class `ICategoriesDialogFragment$$State` : MvpViewState<ICategoriesDialogFragment>(), ICategoriesDialogFragment {

    override fun showCategories(items: List<CategoryResponse>) {
        val command = ShowCategoriesCommand(items)
        // The command is queued before the view check. With no view attached it stays queued and
        // is applied when a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, not only the latest one.
        views.forEach {
            it.showCategories(items)
        }

        // Lets the strategy drop commands meant to run once. An AddToEndSingle command stays
        // queued for the next view that attaches.
        viewCommands.afterApply(command)
    }

    override fun showCategorySelected(category: CategoryResponse) {
        val command = ShowCategorySelectedCommand(category)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCategorySelected(category)
        }

        viewCommands.afterApply(command)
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
     * Example: showCategories(a) then showCategories(b) with no view attached leaves only b
     * queued, so an attaching view receives b alone.
     */
    inner class ShowCategoriesCommand(
        val items: List<CategoryResponse>
    ) : ViewCommand<ICategoriesDialogFragment>(
        "showCategories",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ICategoriesDialogFragment) {
            view.showCategories(items)
        }
    }

    inner class ShowCategorySelectedCommand(
        val category: CategoryResponse
    ) : ViewCommand<ICategoriesDialogFragment>(
        "showCategorySelected",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ICategoriesDialogFragment) {
            view.showCategorySelected(category)
        }
    }

    /**
     * One-shot: an error applied to an attached view is removed afterwards, so a recreated view
     * does not show it again.
     */
    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<ICategoriesDialogFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ICategoriesDialogFragment) {
            view.showError(message)
        }
    }
}
