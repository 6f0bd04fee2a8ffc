/*
 * Implements the info screen interface as a Moxy view state that records calls as commands, so
 * views attaching later can receive them. Each method builds a command and passes it to
 * `viewCommands.beforeApply`, where the strategy may store it. It returns if no view is attached;
 * otherwise it calls every attached view directly, then lets `afterApply` trim the queue. The
 * strategy per command decides replay: `AddToEndSingle` keeps only the latest command with the
 * same tag, `OneExecution` keeps a command until it has run once, and `Skip` never stores it.
 */
package ru.drarerex.le_click.ui.card.info

import androidx.fragment.app.DialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickRestaurantDetails

/**
 * Every view in `views` receives the same call when several are attached.
 */
class `ILeClickCardInfoFragment$$State` : MvpViewState<ILeClickCardInfoFragment>(), ILeClickCardInfoFragment {

    /**
     * `AddToEndSingle` replaces any earlier `showData` in the queue, so a newly attached view gets
     * only the latest details.
     */
    inner class ShowDataCommand(val details: LeClickRestaurantDetails) : ViewCommand<ILeClickCardInfoFragment>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.showData(details)
        }

    }

    override fun showData(details: LeClickRestaurantDetails) {
        val command = ShowDataCommand(details)
        // Runs before the view check so the command is queued even when no view is attached.
        viewCommands.beforeApply(command)

        // With no view attached, the stored command waits here until a view attaches and the queue
        // is replayed.
        if (hasNotView()) return

        views.forEach {
            it.showData(details)
        }

        // Gives the strategy a chance to drop a command that has now been delivered and needs no
        // replay.
        viewCommands.afterApply(command)
    }

    /**
     * The fields `flag` and `text` hold `scheduleIsOpen` and `scheduleText`; replay passes them
     * back in the same order.
     */
    inner class ShowScheduleCommand(val flag: Boolean, val text: String?) : ViewCommand<ILeClickCardInfoFragment>("showSchedule", AddToEndSingleStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.showSchedule(flag, text)
        }

    }

    override fun showSchedule(scheduleIsOpen: Boolean, scheduleText: String?) {
        val command = ShowScheduleCommand(scheduleIsOpen, scheduleText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSchedule(scheduleIsOpen, scheduleText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also keeps only the latest address and geo pair, so a recreated view shows the most recent
     * location.
     */
    inner class ShowRestaurantGeoCommand(val address: String, val geo: Double) : ViewCommand<ILeClickCardInfoFragment>("showRestaurantGeo", AddToEndSingleStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.showRestaurantGeo(address, geo)
        }

    }

    override fun showRestaurantGeo(address: String, geo: Double) {
        val command = ShowRestaurantGeoCommand(address, geo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRestaurantGeo(address, geo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * `OneExecution`: a call made with no view attached is queued and run on the next attach, then
     * removed, so recreating the view does not repeat it.
     */
    inner class OpenPhoneCommand(val phone: String?) : ViewCommand<ILeClickCardInfoFragment>("openPhone", OneExecutionStateStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.openPhone(phone)
        }

    }

    override fun openPhone(phone: String?) {
        val command = OpenPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openPhone(phone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as `openPhone`; a null url is stored and passed on unchanged.
     */
    inner class OpenSiteCommand(val url: String?) : ViewCommand<ILeClickCardInfoFragment>("openSite", OneExecutionStateStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.openSite(url)
        }

    }

    override fun openSite(url: String?) {
        val command = OpenSiteCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openSite(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * `Skip`: a toggle issued while no view is attached is lost, and a recreated view never
     * receives it again.
     */
    inner class ToggleExpandableTextViewCommand : ViewCommand<ILeClickCardInfoFragment>("toggleExpandableTextView", SkipStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.toggleExpandableTextView()
        }

    }

    override fun toggleExpandableTextView() {
        val command = ToggleExpandableTextViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toggleExpandableTextView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Errors are dropped the same way when no view is attached, so an error arriving during
     * recreation is never shown.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<ILeClickCardInfoFragment>("showError", SkipStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.showError(message)
        }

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
     * A navigation action runs once; if queued, it runs on the next attach only and is then
     * discarded.
     */
    inner class MakeNavigationActionCommand(val action: MainNavigationAction) : ViewCommand<ILeClickCardInfoFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.makeNavigationAction(action)
        }

    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.makeNavigationAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data; like the other location commands it runs at most once per call.
     */
    inner class RequestLocationPermissionCommand : ViewCommand<ILeClickCardInfoFragment>("requestLocationPermission", OneExecutionStateStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.requestLocationPermission()
        }

    }

    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.requestLocationPermission()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued if no view is attached, so the dialog still appears once after reattach.
     */
    inner class ShowLocationStateDialogCommand : ViewCommand<ILeClickCardInfoFragment>("showLocationStateDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.showLocationStateDialog()
        }

    }

    override fun showLocationStateDialog() {
        val command = ShowLocationStateDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLocationStateDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenLocationSettingsCommand : ViewCommand<ILeClickCardInfoFragment>("openLocationSettings", OneExecutionStateStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.openLocationSettings()
        }

    }

    override fun openLocationSettings() {
        val command = OpenLocationSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openLocationSettings()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Either coordinate may be null; both are passed through to the view as given.
     */
    inner class OpenMapCommand(val latitude: Double?, val longitude: Double?) : ViewCommand<ILeClickCardInfoFragment>("openMap", OneExecutionStateStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.openMap(latitude, longitude)
        }

    }

    override fun openMap(latitude: Double?, longitude: Double?) {
        val command = OpenMapCommand(latitude, longitude)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openMap(latitude, longitude)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to this `DialogFragment` until delivered, and the same
     * instance is passed to the view that applies it.
     */
    inner class ShowDialogCommand(val dialog: DialogFragment) : ViewCommand<ILeClickCardInfoFragment>("showDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewState: ILeClickCardInfoFragment) {
            viewState.showDialog(dialog)
        }

    }

    override fun showDialog(dialog: DialogFragment) {
        val command = ShowDialogCommand(dialog)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDialog(dialog)
        }

        viewCommands.afterApply(command)
    }

}
