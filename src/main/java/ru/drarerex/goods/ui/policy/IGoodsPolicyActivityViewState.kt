/*
 * Queues presenter commands and forwards them to every attached policy screen. Each method wraps
 * its arguments in a ViewCommand, registers it with beforeApply, calls the same method on each
 * attached view and then calls afterApply. If no view is attached, the command waits in the queue
 * and is applied on the next attach.
 */
package ru.drarerex.goods.ui.policy

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType

open class `IGoodsPolicyActivity$$State` : MvpViewState<IGoodsPolicyActivity>(), IGoodsPolicyActivity {
    /**
     * AddToEndSingleStrategy replaces any earlier showData command, so a recreated activity is
     * shown the latest policy text again after attaching.
     */
    inner class ShowDataCommand(val about: About) : ViewCommand<IGoodsPolicyActivity>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(activity: IGoodsPolicyActivity) {
            activity.showData(about)
        }
    }
    
    override fun showData(about: About) {
        val command = ShowDataCommand(about)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (activity in views) {
                activity.showData(about)
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
    
    /**
     * The link command is removed once applied, so views attaching afterwards do not open the
     * browser again.
     */
    inner class OpenLinkInBrowserCommand(val url: String) :
        ViewCommand<IGoodsPolicyActivity>("openLinkInBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IGoodsPolicyActivity) {
            activity.openLinkInBrowser(url)
        }
    }
    
    override fun openLinkInBrowser(url: String) {
        val command = OpenLinkInBrowserCommand(url)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (activity in views) {
                activity.openLinkInBrowser(url)
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
    
    /**
     * An exit issued while no activity is attached, for example during recreation, is held and
     * finishes the next activity that attaches.
     */
    inner class ExitCommand : ViewCommand<IGoodsPolicyActivity>(
        "exit",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(activity: IGoodsPolicyActivity) {
            activity.exit()
        }
    }
    
    override fun exit() {
        val command = ExitCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (activity in views) {
                activity.exit()
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
    
    /**
     * type may be null, for example when the starting intent had no type extra, and it is
     * forwarded unchanged into the result intent.
     */
    inner class ExitWithResultCommand(val type: GoodsScannerHelpModalButtonType?) :
        ViewCommand<IGoodsPolicyActivity>("exitWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(activity: IGoodsPolicyActivity) {
            activity.exitWithResult(type)
        }
    }
    
    override fun exitWithResult(type: GoodsScannerHelpModalButtonType?) {
        val command = ExitWithResultCommand(type)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (activity in views) {
                activity.exitWithResult(type)
            }
            this.viewCommands.afterApply(command)
            return
        }
    }
}
