/*
 * Stands between the coupon presenter and its views: every call is turned into a command, queued
 * by its strategy, sent to each attached view, then kept or dropped. The deal info and the coupon
 * are each kept as their latest value, so a view that attaches later can rebuild the dialog.
 * Progress, link opening, finishing, the copy animation and errors run once and are removed.
 */
package ru.drarerex.offers.ui.deal_details.coupon

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.DealCoupon
import ru.drarerex.core.model.network.DealResponse

/**
 * Records each view call as a command, so views that attach or reattach later get what they
 * missed, according to each command's strategy.
 */
class `IDealCouponDialogFragment$$State` : MvpViewState<IDealCouponDialogFragment>(), IDealCouponDialogFragment {

    override fun showDealInfo(deal: DealResponse) {
        val command = ShowDealInfoCommand(deal)
        // Queuing comes first so that, with no view attached, the deal info waits for the next
        // view instead of being lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDealInfo(deal)
        }

        // AddToEndSingle leaves the command queued after applying, so a recreated view gets the
        // latest deal info again.
        viewCommands.afterApply(command)
    }

    override fun showCoupon(coupon: DealCoupon) {
        // Example: showCoupon(c1) then showCoupon(c2) while detached leaves only c2 queued, placed
        // at the end of the queue.
        val command = ShowCouponCommand(coupon)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCoupon(coupon)
        }

        viewCommands.afterApply(command)
    }

    override fun showCouponLoadingProgress() {
        // One-shot: a view recreated after progress was shown does not get it replayed, while a
        // queued showCoupon or showDealInfo is.
        val command = ShowCouponLoadingProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCouponLoadingProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun openLink(linkUrl: String) {
        // Called while no view is attached, the link stays queued, opens once on the next attached
        // view, then leaves the queue.
        val command = OpenLinkCommand(linkUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openLink(linkUrl)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each attached view finishes. The command is then removed, so a newly created view is not
     * finished again by replay.
     */
    override fun finish() {
        val command = FinishCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.finish()
        }

        viewCommands.afterApply(command)
    }

    override fun showCopyAnimation() {
        // Runs once on the views attached now; a view that attaches later never sees the
        // animation.
        val command = ShowCopyAnimationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCopyAnimation()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        // A null message is passed through to the view unchanged.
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

    inner class ShowDealInfoCommand(
        val deal: DealResponse
    ) : ViewCommand<IDealCouponDialogFragment>(
        "showDealInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IDealCouponDialogFragment) {
            view.showDealInfo(deal)
        }
    }

    inner class ShowCouponCommand(
        val coupon: DealCoupon
    ) : ViewCommand<IDealCouponDialogFragment>(
        "showCoupon",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IDealCouponDialogFragment) {
            view.showCoupon(coupon)
        }
    }

    inner class ShowCouponLoadingProgressCommand : ViewCommand<IDealCouponDialogFragment>(
        "showCouponLoadingProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDealCouponDialogFragment) {
            view.showCouponLoadingProgress()
        }
    }

    inner class OpenLinkCommand(
        val linkUrl: String
    ) : ViewCommand<IDealCouponDialogFragment>(
        "openLink",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDealCouponDialogFragment) {
            view.openLink(linkUrl)
        }
    }

    inner class FinishCommand : ViewCommand<IDealCouponDialogFragment>(
        "finish",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDealCouponDialogFragment) {
            view.finish()
        }
    }

    inner class ShowCopyAnimationCommand : ViewCommand<IDealCouponDialogFragment>(
        "showCopyAnimation",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDealCouponDialogFragment) {
            view.showCopyAnimation()
        }
    }

    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<IDealCouponDialogFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDealCouponDialogFragment) {
            view.showError(message)
        }
    }
}
