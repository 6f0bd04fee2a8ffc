/*
 * Sits between a presenter and its attached IPromoActivity views: each method wraps its arguments
 * in a command, lets the command queue record it, forwards the call to every attached view, then
 * lets the queue finish its bookkeeping. The queue replays stored commands through apply to a view
 * that attaches later. The three show methods keep only the latest command of each kind, while the
 * navigation, order, activation and dialog methods keep a command only until it has run once.
 */
package ru.drarerex.sim.ui.promo

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.Landing
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.SimActivationType

class `IPromoActivity$$State` : MvpViewState<IPromoActivity>(), IPromoActivity {

    /**
     * Holding the Landing lets a reattached view be redrawn with the last data without asking the
     * presenter again.
     */
    inner class ShowDataCommand(val data: Landing) :
        ViewCommand<IPromoActivity>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(activity: IPromoActivity) {
            activity.showData(data)
        }
    }

    override fun showData(data: Landing) {
        val command = ShowDataCommand(data)
        // beforeApply must come before the view check: with no view attached the command is still
        // queued, which is how it reaches a view that attaches later.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command only waits in the queue until a view
        // picks it up.
        if (hasNotView()) return

        for (activity in views) {
            activity.showData(data)
        }

        // For this strategy the command stays queued after the views have handled it.
        viewCommands.afterApply(command)
    }

    inner class ShowBannerCommand(val banner: BannerResponse?) :
        ViewCommand<IPromoActivity>("showBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(activity: IPromoActivity) {
            activity.showBanner(banner)
        }
    }

    override fun showBanner(banner: BannerResponse?) {
        val command = ShowBannerCommand(banner)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.showBanner(banner)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both values travel together, so a replay restores the state and its message as one pair, and
     * a newer call replaces the earlier pair instead of adding to it.
     */
    inner class ShowLandingLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?,
    ) : ViewCommand<IPromoActivity>("showLandingLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(activity: IPromoActivity) {
            activity.showLandingLoadingState(loadingState, errorMessage)
        }
    }

    override fun showLandingLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowLandingLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.showLandingLoadingState(loadingState, errorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Once applied, the one-execution strategy drops this from the queue, so reattaching does not
     * open activation a second time.
     */
    inner class OpenActivationCommand :
        ViewCommand<IPromoActivity>("openActivation", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IPromoActivity) {
            activity.openActivation()
        }
    }

    override fun openActivation() {
        val command = OpenActivationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.openActivation()
        }

        // This is where the one-execution strategy removes the command after the views have run
        // it.
        viewCommands.afterApply(command)
    }

    inner class OpenBrowserCommand(val url: String) :
        ViewCommand<IPromoActivity>("openBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IPromoActivity) {
            activity.openBrowser(url)
        }
    }

    override fun openBrowser(url: String) {
        val command = OpenBrowserCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.openBrowser(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The nullable link is passed through unchanged; what a null link means is left to the view.
     */
    inner class ProcessPromoShopOrderCommand(val link: Link?) :
        ViewCommand<IPromoActivity>("processPromoShopOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IPromoActivity) {
            activity.processPromoShopOrder(link)
        }
    }

    override fun processPromoShopOrder(link: Link?) {
        val command = ProcessPromoShopOrderCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.processPromoShopOrder(link)
        }

        viewCommands.afterApply(command)
    }

    inner class ProcessPromoActivationCommand(val type: SimActivationType?) :
        ViewCommand<IPromoActivity>(
            "processPromoActivation",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(activity: IPromoActivity) {
            activity.processPromoActivation(type)
        }
    }

    override fun processPromoActivation(type: SimActivationType?) {
        val command = ProcessPromoActivationCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.processPromoActivation(type)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The dialog instance is held in the command until it runs, so each view receiving it gets
     * that same object.
     */
    inner class ShowDialogCommand(val dialog: DialogFragment) :
        ViewCommand<IPromoActivity>("showDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IPromoActivity) {
            activity.showDialog(dialog)
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        val command = ShowDialogCommand(dialog)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (activity in views) {
            activity.showDialog(dialog)
        }

        viewCommands.afterApply(command)
    }

}
