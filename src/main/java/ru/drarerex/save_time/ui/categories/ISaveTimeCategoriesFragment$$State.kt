/*
 * Records each call on the categories screen as a Moxy view command and forwards it to every
 * attached view. Each method builds its command and passes it to viewCommands.beforeApply. It then
 * returns if no view is attached, or calls the method on all views and finishes with afterApply.
 * Commands under AddToEndSingleStrategy are kept, so a view that attaches later has them replayed.
 * SkipStrategy commands reach only the views attached at that moment.
 */
package ru.drarerex.save_time.ui.categories

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.SaveTimeCategory

class `ISaveTimeCategoriesFragment$$State` : MvpViewState<ISaveTimeCategoriesFragment>(),
    ISaveTimeCategoriesFragment {

    /**
     * AddToEndSingleStrategy keeps only the latest showCategories command, so a view attaching
     * after two loads is given just the second list.
     */
    inner class ShowCategoriesCommand(val categories: List<SaveTimeCategory>) :
        ViewCommand<ISaveTimeCategoriesFragment>("showCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ISaveTimeCategoriesFragment) {
            mvpView.showCategories(categories)
        }
    }

    /**
     * The counter follows the same single-latest rule, so a reattached view sees only the newest
     * count, not every change in between.
     */
    inner class ShowBasketCounterCommand(val count: Int) :
        ViewCommand<ISaveTimeCategoriesFragment>("showBasketCounter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ISaveTimeCategoriesFragment) {
            mvpView.showBasketCounter(count)
        }
    }

    /**
     * Under SkipStrategy, an error raised while no view is attached is never shown later.
     */
    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<ISaveTimeCategoriesFragment>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: ISaveTimeCategoriesFragment) {
            mvpView.showError(message)
        }
    }

    inner class OpenProductsCommand(val category: SaveTimeCategory) :
        ViewCommand<ISaveTimeCategoriesFragment>("openProducts", SkipStrategy::class.java) {
        override fun apply(mvpView: ISaveTimeCategoriesFragment) {
            mvpView.openProducts(category)
        }
    }

    inner class OpenBasketCommand : ViewCommand<ISaveTimeCategoriesFragment>("openBasket", SkipStrategy::class.java) {
        override fun apply(mvpView: ISaveTimeCategoriesFragment) {
            mvpView.openBasket()
        }
    }

    override fun showCategories(categories: List<SaveTimeCategory>) {
        val command = ShowCategoriesCommand(categories)
        // beforeApply runs ahead of the view check so a replayable command is stored even when no
        // view is attached; the early return then skips afterApply.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCategories(categories) }
        viewCommands.afterApply(command)
    }

    override fun showBasketCounter(count: Int) {
        val command = ShowBasketCounterCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showBasketCounter(count) }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun openProducts(category: SaveTimeCategory) {
        val command = OpenProductsCommand(category)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openProducts(category) }
        viewCommands.afterApply(command)
    }

    override fun openBasket() {
        val command = OpenBasketCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openBasket() }
        viewCommands.afterApply(command)
    }
}
