/*
 * Implements the view contract as a Moxy view state that records each call as a command before
 * passing it to every attached view. Each method builds a command object and lets the command
 * queue apply its strategy through beforeApply. It returns early if no view is attached; otherwise
 * it calls the same method on all views, then lets the queue run afterApply. The commands left in
 * the queue are what a newly attached view receives, so the strategy chosen for each method
 * decides what survives a reattach.
 */
package ru.drarerex.market.ui.product_details

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.ProductDescription
import ru.drarerex.core.model.network.ProductDetails
import ru.drarerex.market.ui.product_details.success.PaymentResultDialogFragment

/**
 * The presenter's viewState is an instance of this class, so presenter calls reach fragments only
 * through these methods.
 */
class `IProductDetailsFragment$$State` : MvpViewState<IProductDetailsFragment>(), IProductDetailsFragment {

    /**
     * Holds the product details so a replay can call showData with the same object; because the
     * tag is showData, a newer call replaces the older queued one.
     */
    inner class ShowDataCommand(val data: ProductDetails) : ViewCommand<IProductDetailsFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.showData(data)
        }

    }

    override fun showData(data: ProductDetails) {
        val command = ShowDataCommand(data)
        // The command is queued even with no view, so the data is restored when a view attaches
        // later.
        viewCommands.beforeApply(command)
        // Without a view the method stops here, and the queued command is its only effect.
        if (hasNotView()) return
        // Every attached view receives the call, not just one.
        views.forEach { it.showData(data) }
        // For the single-add strategy this keeps the command queued, while one-shot commands use
        // this step to drop themselves after running.
        viewCommands.afterApply(command)
    }

    /**
     * Descriptions travel as flag and description pairs; the list reference is stored as given, so
     * replay uses whatever that list holds at that time.
     */
    inner class ShowDescriptionsCommand(val descriptions: List<Pair<Boolean, ProductDescription>>) : ViewCommand<IProductDetailsFragment>("showDescriptions", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.showDescriptions(descriptions)
        }

    }

    override fun showDescriptions(descriptions: List<Pair<Boolean, ProductDescription>>) {
        val command = ShowDescriptionsCommand(descriptions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDescriptions(descriptions) }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide progress use different tags, so both commands can sit in the queue, and their
     * order decides the final state.
     */
    inner class ShowProgressCommand : ViewCommand<IProductDetailsFragment>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.showProgress()
        }

    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<IProductDetailsFragment>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.hideProgress()
        }

    }

    /**
     * Example: showProgress, hideProgress, showProgress leaves the queue as hideProgress then
     * showProgress, because the second showProgress removes the first; a reattached view therefore
     * ends with progress visible.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    inner class HideLocationRequestTextCommand : ViewCommand<IProductDetailsFragment>("hideLocationRequestText", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.hideLocationRequestText()
        }

    }

    override fun hideLocationRequestText() {
        val command = HideLocationRequestTextCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideLocationRequestText() }
        viewCommands.afterApply(command)
    }

    /**
     * The location text pair follows the same rule as progress: separate tags, so whichever of the
     * two is later in the queue wins on replay.
     */
    inner class ShowLocationRequestTextCommand : ViewCommand<IProductDetailsFragment>("showLocationRequestText", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.showLocationRequestText()
        }

    }

    override fun showLocationRequestText() {
        val command = ShowLocationRequestTextCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLocationRequestText() }
        viewCommands.afterApply(command)
    }

    /**
     * The first one-shot command holds a ready dialog fragment and is removed after it runs once,
     * so a reattached view does not show the dialog again.
     */
    inner class ShowSuccessDialogCommand(val fragment: PaymentResultDialogFragment) : ViewCommand<IProductDetailsFragment>("showSuccessDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.showSuccessDialog(fragment)
        }

    }

    override fun showSuccessDialog(fragment: PaymentResultDialogFragment) {
        val command = ShowSuccessDialogCommand(fragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSuccessDialog(fragment) }
        viewCommands.afterApply(command)
    }

    /**
     * Runs the view's permission check once per call; it is never replayed on reattach.
     */
    inner class CheckLocationPermissionsCommand : ViewCommand<IProductDetailsFragment>("checkLocationPermissions", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.checkLocationPermissions()
        }

    }

    override fun checkLocationPermissions() {
        val command = CheckLocationPermissionsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.checkLocationPermissions() }
        viewCommands.afterApply(command)
    }

    /**
     * The message may be null, and it is passed unchanged to each view.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<IProductDetailsFragment>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.showError(message)
        }

    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    inner class OpenDialCommand(val phone: String) : ViewCommand<IProductDetailsFragment>("openDial", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.openDial(phone)
        }

    }

    override fun openDial(phone: String) {
        val command = OpenDialCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openDial(phone) }
        viewCommands.afterApply(command)
    }

    inner class ShowFragmentCommand(val fragment: Fragment) : ViewCommand<IProductDetailsFragment>("showFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.showFragment(fragment)
        }

    }

    override fun showFragment(fragment: Fragment) {
        val command = ShowFragmentCommand(fragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFragment(fragment) }
        viewCommands.afterApply(command)
    }

    inner class OpenLinkInBrowserCommand(val url: String) : ViewCommand<IProductDetailsFragment>("openLinkInBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.openLinkInBrowser(url)
        }

    }

    override fun openLinkInBrowser(url: String) {
        val command = OpenLinkInBrowserCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openLinkInBrowser(url) }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the product id the view needs to start payment; like the other one-shot commands, it
     * is not replayed once it has run.
     */
    inner class StartPaymentActivityCommand(val id: Long) : ViewCommand<IProductDetailsFragment>("startPaymentActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IProductDetailsFragment) {
            view.startPaymentActivity(id)
        }

    }

    override fun startPaymentActivity(id: Long) {
        val command = StartPaymentActivityCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startPaymentActivity(id) }
        viewCommands.afterApply(command)
    }

}
