/*
 * Declares the calls a presenter makes on the booking screen's view: filling in metadata, date,
 * time, guest count and field errors, toggling the action button and progress, and opening
 * pickers, modals and links.
 */
package ru.drarerex.le_click.ui.booking

import java.util.Calendar
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.LeClickBookingMetadata
import ru.drarerex.core.model.network.LeClickBookingSuccessModal
import ru.drarerex.core.model.network.ResultModal

interface ILeClickBookingFragment : MvpView {
    fun showMetadata(
        data: LeClickBookingMetadata,
        checkBoxes: Map<String, Int>
    )

    /**
     * Unannotated methods act as screen state: the generated state class queues them with
     * AddToEndSingleStrategy, so a reattached view gets the last value of each.
     */
    fun showActionAvailability(isAvailable: Boolean)
    fun showActionProgress(isInProgress: Boolean)
    fun showDate(date: String)
    fun showTime(time: String)
    fun showGuestCount(count: String)
    fun showFieldErrors(fieldErrors: Map<String, String>)

    @OneExecution
    fun openDatePicker(
        calendarMinDate: Calendar,
        calendarMaxDate: Calendar,
        includedDays: List<Int>
    )

    @OneExecution
    fun openTimePicker(data: List<String>)

    @OneExecution
    fun openGuestsCountPicker()

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun openRegulations(symName: String)

    @OneExecution
    fun openErrorResultModal(modal: ResultModal)

    @OneExecution
    fun openSuccessResultModal(modal: LeClickBookingSuccessModal, fromMarket: Boolean)

    @OneExecution
    fun showPhone(phone: String)

    @OneExecution
    fun showName(name: String)

    @OneExecution
    fun openLinkInBrowser(link: String)
}
