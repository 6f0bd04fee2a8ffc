/*
 * Records each call on the card view as a Moxy command and forwards it to every attached view, so
 * the screen can be rebuilt when a view attaches again. Each override builds its command, passes
 * it to the command queue's beforeApply so the command's strategy can store or drop it, returns
 * early when no view is attached, then calls the same method on all views and finally afterApply.
 * The inner command classes hold the call's arguments, a tag equal to the method name and a
 * strategy, and replay the call in apply.
 */
package ru.drarerex.save_time.ui.card

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.SaveTimeProduct

// Name follows Moxy's generated view state convention, which is referenced by name.
class `ISaveTimeCardFragment$$State` : MvpViewState<ISaveTimeCardFragment>(), ISaveTimeCardFragment {

    override fun showProduct(product: SaveTimeProduct) {
        val command = ShowProductCommand(product)
        // beforeApply must run before the no-view check, because that is where the strategy stores
        // the command for replay on the next attach.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here and afterApply is skipped; any stored command
        // is what reaches the view later.
        if (hasNotView()) return

        views.forEach {
            it.showProduct(product)
        }

        // afterApply runs only after every view got the call, and strategies use it to drop
        // commands meant to run once.
        viewCommands.afterApply(command)
    }

    override fun showStatus(product: SaveTimeProduct) {
        val command = ShowStatusCommand(product)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showStatus(product)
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

    override fun showError(message: String?) {
        // Under SkipStrategy this command is never stored, so an error reported while no view is
        // attached is lost.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showProductActionError(modal: ErrorModal, productId: Long?) {
        // OneExecutionStateStrategy keeps this command while no view is attached and removes it in
        // afterApply once delivered, so a view that attaches again does not show the same error.
        val command = ShowProductActionErrorCommand(modal, productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProductActionError(modal, productId)
        }

        viewCommands.afterApply(command)
    }

    override fun showReviewChanged(microNotification: MicroNotification) {
        val command = ShowReviewChangedCommand(microNotification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showReviewChanged(microNotification)
        }

        viewCommands.afterApply(command)
    }

    override fun openBasket() {
        // Skip strategy: a basket request made while no view is attached does nothing and is never
        // replayed.
        val command = OpenBasketCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openBasket()
        }

        viewCommands.afterApply(command)
    }

    override fun openChooseAddress(productId: Long?) {
        // A null productId is forwarded unchanged to the view.
        val command = OpenChooseAddressCommand(productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openChooseAddress(productId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag "showProduct" with AddToEndSingleStrategy keeps only the latest product in the
     * queue; for example, two calls before attach replay only the second.
     */
    inner class ShowProductCommand(val product: SaveTimeProduct) :
        ViewCommand<ISaveTimeCardFragment>("showProduct", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: ISaveTimeCardFragment) {
            fragment.showProduct(product)
        }
    }

    /**
     * This has its own tag, so the stored status is replaced independently of the stored product.
     */
    inner class ShowStatusCommand(val product: SaveTimeProduct) :
        ViewCommand<ISaveTimeCardFragment>("showStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: ISaveTimeCardFragment) {
            fragment.showStatus(product)
        }
    }

    /**
     * Only the latest count survives, e.g. calls with 1, 2 and 3 before attach replay just 3.
     */
    inner class ShowBasketCounterCommand(val count: Int) :
        ViewCommand<ISaveTimeCardFragment>("showBasketCounter", AddToEndSingleStrategy::class.java) {
        override fun apply(fragment: ISaveTimeCardFragment) {
            fragment.showBasketCounter(count)
        }
    }

    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<ISaveTimeCardFragment>("showError", SkipStrategy::class.java) {
        override fun apply(fragment: ISaveTimeCardFragment) {
            fragment.showError(message)
        }
    }

    inner class ShowProductActionErrorCommand(val modal: ErrorModal, val productId: Long?) :
        ViewCommand<ISaveTimeCardFragment>("showProductActionError", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: ISaveTimeCardFragment) {
            fragment.showProductActionError(modal, productId)
        }
    }

    inner class ShowReviewChangedCommand(val microNotification: MicroNotification) :
        ViewCommand<ISaveTimeCardFragment>("showReviewChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: ISaveTimeCardFragment) {
            fragment.showReviewChanged(microNotification)
        }
    }

    inner class OpenBasketCommand :
        ViewCommand<ISaveTimeCardFragment>("openBasket", SkipStrategy::class.java) {
        override fun apply(fragment: ISaveTimeCardFragment) {
            fragment.openBasket()
        }
    }

    inner class OpenChooseAddressCommand(val productId: Long?) :
        ViewCommand<ISaveTimeCardFragment>("openChooseAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(fragment: ISaveTimeCardFragment) {
            fragment.openChooseAddress(productId)
        }
    }

}
