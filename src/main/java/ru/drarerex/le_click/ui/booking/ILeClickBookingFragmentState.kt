/*
 * Records each call made on the booking view interface as a named command and forwards it to every
 * attached view, so a presenter can call the view while none is attached. Each override builds a
 * command, passes it to viewCommands.beforeApply, returns early if no view is attached, otherwise
 * calls every view and then afterApply. Each command holds its arguments and a strategy:
 * AddToEndSingleStrategy keeps only the latest command per tag for replay on attach, while
 * OneExecutionStateStrategy delivers a call once. Every tag string equals its method name, and
 * replacement by tag relies on that.
 */
package ru.drarerex.le_click.ui.booking

import java.util.Calendar
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.LeClickBookingMetadata
import ru.drarerex.core.model.network.LeClickBookingSuccessModal
import ru.drarerex.core.model.network.ResultModal

/**
 * Stands in for the real view on the presenter's side; views holds the attached views, and
 * viewCommands is the queue that MvpViewState replays into a view when it attaches.
 */
class `ILeClickBookingFragment$$State` : MvpViewState<ILeClickBookingFragment>(),
    ILeClickBookingFragment {
    override fun showMetadata(
        data: LeClickBookingMetadata,
        checkBoxes: Map<String, Int>
    ) {
        // The command is queued before the view check, so a call made while detached is not lost;
        // a showMetadata issued then still reaches the next view that attaches.
        val command = ShowMetadataCommand(data, checkBoxes)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and receives it, rather than being dropped.
        if (hasNotView()) return
        // Every attached view receives the same arguments; with no view attached this line is
        // never reached.
        views.forEach { view ->
            view.showMetadata(data, checkBoxes)
        }
        // afterApply runs only after delivery; under OneExecutionStateStrategy it removes the
        // command so the next attach does not show it again, while AddToEndSingleStrategy leaves
        // it queued.
        viewCommands.afterApply(command)
    }

    override fun showDate(date: String) {
        val command = ShowDateCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showDate(date)
        }
        viewCommands.afterApply(command)
    }

    override fun showTime(time: String) {
        val command = ShowTimeCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showTime(time)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, showGuestCount("2") then showGuestCount("3") leave a single
     * ShowGuestCountCommand carrying "3", because AddToEndSingleStrategy drops the earlier command
     * with the same tag; an attaching view sees only 3.
     */
    override fun showGuestCount(count: String) {
        val command = ShowGuestCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showGuestCount(count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Progress is kept as its latest Boolean only, so a view attaching during a request sees the
     * last state that was set, not the sequence of toggles.
     */
    override fun showActionProgress(isInProgress: Boolean) {
        val command = ShowActionProgressCommand(isInProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showActionProgress(isInProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The whole map replaces the previous one in the queue; a later call with an empty map
     * supersedes an earlier non-empty one, so an attaching view restores the empty map.
     */
    override fun showFieldErrors(fieldErrors: Map<String, String>) {
        val command = ShowFieldErrorsCommand(fieldErrors)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showFieldErrors(fieldErrors)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like progress, availability is restored as its single latest value, so the button state on a
     * new view matches the last call.
     */
    override fun showActionAvailability(isAvailable: Boolean) {
        val command = ShowActionAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showActionAvailability(isAvailable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a one-shot command; if several picker requests arrive while detached, each stays
     * queued and all are delivered in order on attach, because OneExecutionStateStrategy does not
     * drop by tag.
     */
    override fun openDatePicker(
        calendarMinDate: Calendar,
        calendarMaxDate: Calendar,
        includedDays: List<Int>
    ) {
        val command = OpenDatePickerCommand(calendarMinDate, calendarMaxDate, includedDays)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openDatePicker(calendarMinDate, calendarMaxDate, includedDays)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The time slot strings are passed through as given; an empty list is forwarded unchanged to
     * the view.
     */
    override fun openTimePicker(data: List<String>) {
        val command = OpenTimePickerCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openTimePicker(data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so queued instances differ only by identity; each pending one still
     * opens a picker once.
     */
    override fun openGuestsCountPicker() {
        val command = OpenGuestsCountPickerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openGuestsCountPicker()
        }
        viewCommands.afterApply(command)
    }

    /**
     * symName is forwarded to the view unchanged; this class does not check or transform it.
     */
    override fun openRegulations(symName: String) {
        val command = OpenRegulationsCommand(symName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openRegulations(symName)
        }
        viewCommands.afterApply(command)
    }

    override fun openErrorResultModal(modal: ResultModal) {
        val command = OpenErrorResultModalCommand(modal)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openErrorResultModal(modal)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The success modal and its fromMarket flag travel together, so a delayed delivery opens it in
     * the mode that was requested.
     */
    override fun openSuccessResultModal(modal: LeClickBookingSuccessModal, fromMarket: Boolean) {
        val command = OpenSuccessResultModalCommand(modal, fromMarket)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openSuccessResultModal(modal, fromMarket)
        }
        viewCommands.afterApply(command)
    }

    /**
     * message may be null and is forwarded unchanged; the view decides what a null message shows.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Phone and name are one-shot, unlike date and time: once delivered, a view that attaches
     * afterwards does not receive them again.
     */
    override fun showPhone(phone: String) {
        val command = ShowPhoneCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showPhone(phone)
        }
        viewCommands.afterApply(command)
    }

    override fun showName(name: String) {
        val command = ShowNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showName(name)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A one-shot command, so the link opens at most once per call rather than on every attach.
     */
    override fun openLinkInBrowser(link: String) {
        val command = OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openLinkInBrowser(link)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replay unit for showMetadata: apply repeats the original call with the stored arguments on
     * whichever view the state is restoring.
     */
    inner class ShowMetadataCommand constructor(
        val data: LeClickBookingMetadata,
        val checkBoxes: Map<String, Int>,
    ) : ViewCommand<ILeClickBookingFragment>(
        "showMetadata",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.showMetadata(data, checkBoxes)
        }
    }

    /**
     * The date string is stored as given; this tag is "showDate", so a newer date replaces an
     * older one in the queue.
     */
    inner class ShowDateCommand constructor(
        val date: String,
    ) : ViewCommand<ILeClickBookingFragment>(
        "showDate",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.showDate(date)
        }
    }

    inner class ShowTimeCommand constructor(
        val time: String,
    ) : ViewCommand<ILeClickBookingFragment>(
        "showTime",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.showTime(time)
        }
    }

    /**
     * The count is already a string here; any formatting of the number happens before
     * showGuestCount is called.
     */
    inner class ShowGuestCountCommand constructor(
        val count: String,
    ) : ViewCommand<ILeClickBookingFragment>(
        "showGuestCount",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.showGuestCount(count)
        }
    }

    inner class ShowActionProgressCommand constructor(
        val isInProgress: Boolean,
    ) : ViewCommand<ILeClickBookingFragment>(
        "showActionProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.showActionProgress(isInProgress)
        }
    }

    /**
     * Holds the full error map, not a change to it, which is why replacing an older command by tag
     * loses nothing.
     */
    inner class ShowFieldErrorsCommand constructor(
        val fieldErrors: Map<String, String>,
    ) : ViewCommand<ILeClickBookingFragment>(
        "showFieldErrors",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.showFieldErrors(fieldErrors)
        }
    }

    /**
     * Shares the AddToEndSingle behaviour with progress, but has its own tag, so the two do not
     * replace each other.
     */
    inner class ShowActionAvailabilityCommand constructor(
        val isAvailable: Boolean,
    ) : ViewCommand<ILeClickBookingFragment>(
        "showActionAvailability",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.showActionAvailability(isAvailable)
        }
    }

    /**
     * The three picker limits are kept as properties so apply can reissue the picker call exactly
     * as requested.
     */
    inner class OpenDatePickerCommand constructor(
        val calendarMinDate: Calendar,
        val calendarMaxDate: Calendar,
        val includedDays: List<Int>,
    ) : ViewCommand<ILeClickBookingFragment>(
        "openDatePicker",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.openDatePicker(calendarMinDate, calendarMaxDate, includedDays)
        }
    }

    inner class OpenTimePickerCommand constructor(
        val data: List<String>,
    ) : ViewCommand<ILeClickBookingFragment>(
        "openTimePicker",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.openTimePicker(data)
        }
    }

    /**
     * Has no constructor parameters; the tag and the one-shot strategy are all it carries.
     */
    inner class OpenGuestsCountPickerCommand :
        ViewCommand<ILeClickBookingFragment>(
            "openGuestsCountPicker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.openGuestsCountPicker()
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so an error that has been shown is not shown again when a
     * new view attaches.
     */
    inner class ShowErrorCommand constructor(
        val message: String?,
    ) : ViewCommand<ILeClickBookingFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.showError(message)
        }
    }

    inner class OpenRegulationsCommand constructor(
        val symName: String,
    ) : ViewCommand<ILeClickBookingFragment>(
        "openRegulations",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.openRegulations(symName)
        }
    }

    /**
     * One-shot, like the success modal, so a modal shown once does not reappear on the next
     * attach.
     */
    inner class OpenErrorResultModalCommand constructor(
        val modal: ResultModal,
    ) : ViewCommand<ILeClickBookingFragment>(
        "openErrorResultModal",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.openErrorResultModal(modal)
        }
    }

    inner class OpenSuccessResultModalCommand constructor(
        val modal: LeClickBookingSuccessModal,
        val fromMarket: Boolean,
    ) : ViewCommand<ILeClickBookingFragment>(
        "openSuccessResultModal",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.openSuccessResultModal(modal, fromMarket)
        }
    }

    /**
     * Its tag differs from the name command's tag, though under OneExecutionStateStrategy tags do
     * not cause replacement either way.
     */
    inner class ShowPhoneCommand constructor(
        val phone: String,
    ) : ViewCommand<ILeClickBookingFragment>(
        "showPhone",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.showPhone(phone)
        }
    }

    inner class ShowNameCommand constructor(
        val name: String,
    ) : ViewCommand<ILeClickBookingFragment>(
        "showName",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.showName(name)
        }
    }

    /**
     * The link is held until delivery; apply hands it to the view once, and afterApply then
     * removes the command.
     */
    inner class OpenLinkInBrowserCommand constructor(
        val link: String,
    ) : ViewCommand<ILeClickBookingFragment>(
        "openLinkInBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(fragment: ILeClickBookingFragment) {
            fragment.openLinkInBrowser(link)
        }
    }
}
