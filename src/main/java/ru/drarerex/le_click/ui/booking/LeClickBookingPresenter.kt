/*
 * Runs a restaurant booking form. On first attach it loads booking metadata, works out which
 * weekdays the date picker may offer, fills the form from the metadata placeholders and then keeps
 * the submit action's availability in step with the entered values. Each input handler stores its
 * value, drops the server error for its field and reruns validate. Picking a date fetches that
 * day's hours and applies the first one as the time. Submitting sends all stored values, and
 * handleError turns a failure into a modal, per-field errors or a general error.
 */
package ru.drarerex.le_click.ui.booking

import java.util.Calendar
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.LeClickAgreement
import ru.drarerex.core.model.network.LeClickAgreementLinkType
import ru.drarerex.core.model.network.LeClickBookingMetadata
import ru.drarerex.core.model.network.LeClickBookingResult
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.le_click.model.BookingErrorFieldType

class LeClickBookingPresenter(
    private val leClickRepository: ILeClickRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ILeClickBookingFragment>() {

    /**
     * Passed to every repository call and logged as a string, so analytics receives "null" while
     * it is unset.
     */
    var restaurantId: Long? = null
    private var metaData: LeClickBookingMetadata? = null
    private var selectedDate: Calendar? = null
    /**
     * Calendar weekday constants that the date picker may offer, filled once the metadata arrives.
     */
    private var availableDayOfWeek = mutableListOf<Int>()
    /**
     * Time strings in PATTERN_4 form; while this list is empty the time picker does not open.
     */
    private var availableTimeOfDay = listOf<String>()
    /**
     * Maps a field key to the first server message for it; any entry here disables the action.
     */
    private val fieldErrors = mutableMapOf<String, String>()
    /**
     * Only errors with these keys are kept from a server response.
     */
    private val clearableFieldErrorTypes = setOf(
        BookingErrorFieldType.NAME.type,
        BookingErrorFieldType.PHONE.type,
        BookingErrorFieldType.COMMENT.type,
        BookingErrorFieldType.GUEST_COUNT.type,
        BookingErrorFieldType.DTIME.type,
    )
    /**
     * Maps an agreement name to 0 for unchecked or 1 for checked, and is sent as-is with the
     * booking.
     */
    private var checkBoxes = mutableMapOf<String, Int>()
    private var phone: String = ""
    private var name: String = ""
    /**
     * -1 means no guest count has been chosen yet, and validate treats it as missing.
     */
    private var guestCount: Int = -1
    private var comment: String = ""
    var fromMarket = false
    /**
     * Builds the weekdays from the schedule keyed by dow 1 to 7, Monday first. A day counts if it
     * has its own entry, or if it has none but the previous day's hours run into it through
     * toNextDay.
     */
    private fun generateAvailableDays() {
        metaData?.restaurant?.scheduleByDow?.let { schedule ->
            for (i in 1..7) {
                // For Monday (i == 1) the previous day is dow 7, Sunday, so a Sunday past midnight
                // can open Monday.
                val prevDay = schedule.firstOrNull { it.dow == if (i == 1) 7 else i - 1 }
                val currentDay = schedule.firstOrNull { it.dow == i }
                if (currentDay == null) {
                    if (prevDay?.toNextDay == true) {
                        availableDayOfWeek.add(getWeekDay(i))
                    }
                } else {
                    val day = getWeekDay(i)
                    if (!availableDayOfWeek.contains(day)) {
                        availableDayOfWeek.add(day)
                    }
                }
            }
        }
    }

    /**
     * Converts the Monday-first index to Calendar constants; any index outside 1..7 falls back to
     * SUNDAY.
     */
    private fun getWeekDay(index: Int): Int {
        return when (index) {
            1 -> Calendar.MONDAY
            2 -> Calendar.TUESDAY
            3 -> Calendar.WEDNESDAY
            4 -> Calendar.THURSDAY
            5 -> Calendar.FRIDAY
            6 -> Calendar.SATURDAY
            7 -> Calendar.SUNDAY
            else -> Calendar.SUNDAY
        }
    }

    /**
     * Hides the progress first. A ClientException with a modal shows only that modal. Without a
     * modal, its field errors replace the current ones. Any other throwable shows a general error.
     */
    private fun handleError(throwable: Throwable) {
        viewState.showActionProgress(false)
        val error = throwable as? ClientException
        val modal = error?.modal
        if (modal != null) {
            viewState.openErrorResultModal(modal)
        } else if (error != null) {
            fieldErrors.clear()
            // Keeps only errors that carry at least one message, and takes the first message of
            // each.
            fieldErrors.putAll(error.errors.mapNotNull { errorResponse ->
                errorResponse.descriptions?.firstOrNull()?.message?.let { errorMessage ->
                    errorResponse.key to errorMessage
                }
            }.filter { it.first in clearableFieldErrorTypes })
            fieldErrors.remove(BookingErrorFieldType.AGREEMENT.type)
            viewState.showFieldErrors(fieldErrors)
            // Reruns validate so that any field error keeps the action disabled.
            validate()
            var message = error.errors.firstOrNull { it.key == "system" }?.descriptions?.firstOrNull()?.message
            // The general error is shown when a "system" message exists or when no field error
            // explains the failure; in the second case null is passed.
            if (message != null || fieldErrors.isEmpty()) {
                viewState.showError(message)
            }
        } else {
            viewState.showError(null)
        }
    }

    private fun loadData() {
        // doOnSuccess stores the metadata and builds the weekdays before the switch to the main
        // thread, so onDataLoaded already sees both.
        leClickRepository.getBookingMetadata(restaurantId).doOnSuccess {
            metaData = it
            generateAvailableDays()
        }.observeOnMainThread().subscribe(::onDataLoaded, ::handleError).putIn(disposables)
    }

    private fun onBookingSuccess(data: LeClickBookingResult) {
        viewState.showActionProgress(false)
        data.modal?.let {
            viewState.openSuccessResultModal(it, fromMarket)
        }
    }

    private fun onDataLoaded(data: LeClickBookingMetadata) {
        phone = data.placeholders?.phone ?: ""
        name = data.placeholders?.name ?: ""
        guestCount = data.placeholders?.guests_count ?: -1
        // Each named agreement starts unchecked, so the action stays off until every one is
        // ticked.
        data.agreements?.forEach {
            it.name?.let { key ->
                checkBoxes[key] = 0
            }
        }
        viewState.showMetadata(data, checkBoxes)
        viewState.showName(name)
        viewState.showPhone(phone)
        metaData?.let { metadata ->
            metadata.placeholders?.let { metaPlaceholders ->
                metaPlaceholders.dtime?.let { date ->
                    val parsedDateTime = date.parseDate(DatePattern.PATTERN_DEFAULT)
                    if (parsedDateTime != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = parsedDateTime
                        selectedDate = calendar
                        availableTimeOfDay = metadata.hours ?: listOf()
                        // The default time is the first available hour. If it parses as 12:30,
                        // selectedDate keeps the placeholder's date and gets hour 12 and minute
                        // 30.
                        if (availableTimeOfDay.isNotEmpty()) {
                            val firstTime =
                                availableTimeOfDay.first().parseDate(DatePattern.PATTERN_4)
                            if (firstTime != null) {
                                val timeCalendar = Calendar.getInstance()
                                timeCalendar.time = firstTime
                                val hour = timeCalendar.get(Calendar.HOUR_OF_DAY)
                                val minute = timeCalendar.get(Calendar.MINUTE)
                                selectedDate?.set(Calendar.HOUR_OF_DAY, hour)
                                selectedDate?.set(Calendar.MINUTE, minute)
                            }
                        }
                        viewState.showDate(selectedDate?.format(DatePattern.PATTERN_5) ?: "")
                        viewState.showTime(selectedDate?.format(DatePattern.PATTERN_4) ?: "")
                        // Runs only when the placeholder dtime parses; otherwise no date is
                        // selected.
                        validate()
                    }
                }
            }
        }
    }

    /**
     * Shared by the field handlers so that editing a field clears its server error before the form
     * is checked again.
     */
    private fun removeErrorAndValidate(fieldType: String) {
        fieldErrors.remove(fieldType)
        viewState.showFieldErrors(fieldErrors)
        validate()
    }

    /**
     * The checks run in order: server field errors, then the required values, then the agreements.
     * The first failing check disables the action.
     */
    private fun validate() {
        if (fieldErrors.isNotEmpty()) {
            viewState.showActionAvailability(false)
            return
        }

        // A null selectedDate formats to an empty string, so a missing date counts as blank.
        if (selectedDate?.format(DatePattern.PATTERN_DEFAULT).orEmpty()
                .isBlank() || phone.isBlank() || name.isBlank() || guestCount == -1
        ) {
            viewState.showActionAvailability(false)
            return
        }

        // A single unchecked agreement is enough to keep the action off.
        checkBoxes.values.forEach {
            if (it == 0) {
                viewState.showActionAvailability(false)
                return
            }
        }

        viewState.showActionAvailability(true)
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "le_click_booking",
            restaurantId.toString()
        )
    }

    override fun onFirstViewAttach() {
        loadData()
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "booking_confirm",
            null,
            restaurantId.toString(),
            "le_click_booking"
        )
        // The stored values are sent without being checked again; the date goes as a
        // PATTERN_DEFAULT string, or empty when no date is selected.
        val date = selectedDate?.format(DatePattern.PATTERN_DEFAULT).orEmpty()
        viewState.showActionProgress(true)
        leClickRepository.sendBooking(
            restaurantId,
            date,
            name,
            guestCount,
            phone,
            comment,
            checkBoxes
        ).observeOnMainThread().subscribe(::onBookingSuccess, ::handleError)
            .putIn(disposables)
    }

    fun processCheckBoxClick(item: LeClickAgreement, isChecked: Boolean) {
        // Agreements without a name are not tracked, so they never affect validate.
        item.name?.let { name ->
            checkBoxes[name] = if (isChecked) 1 else 0
        }
        validate()
    }

    fun processCommentChange(comment: String) {
        this.comment = comment
        removeErrorAndValidate(BookingErrorFieldType.COMMENT.type)
    }

    fun processDateClick() {
        // The picker spans from the placeholder dtime to two years later and is limited to the
        // available weekdays. Nothing opens when dtime is missing or fails to parse.
        metaData?.placeholders?.dtime?.parseDate(DatePattern.PATTERN_DEFAULT)?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            val calendarTo = Calendar.getInstance()
            calendarTo.time = it
            calendarTo.set(Calendar.YEAR, calendarTo.get(Calendar.YEAR) + 2)
            viewState.openDatePicker(calendar, calendarTo, availableDayOfWeek)
        }
    }

    fun processGuestCount(count: Int) {
        guestCount = count
        removeErrorAndValidate(BookingErrorFieldType.GUEST_COUNT.type)
        viewState.showGuestCount(count.toString())
    }

    fun processGuestCountClick() {
        viewState.openGuestsCountPicker()
    }

    fun processLinkClick(item: LeClickAgreement, url: String) {
        // A value such as "//rules" refers to the agreement's link with key "rules". Only a PAGE
        // link with a symname opens the regulations. A bare "//" is shorter than 3 characters, so
        // it goes to the browser like any other URL.
        if (url.startsWith("//") && url.length >= 3) {
            val link =
                url.substring(2).let { key -> item.links?.firstOrNull { it.key == key } }
                    ?.link
            if (link?.type == LeClickAgreementLinkType.PAGE) {
                link.symname?.let { symname ->
                    viewState.openRegulations(symname)
                }
            }
        } else {
            viewState.openLinkInBrowser(url)
        }
    }

    fun processNameChange(name: String) {
        this.name = name
        removeErrorAndValidate(BookingErrorFieldType.NAME.type)
    }

    fun processNumberChange(phone: String) {
        this.phone = phone
        removeErrorAndValidate(BookingErrorFieldType.PHONE.type)
    }

    fun processSelectedDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Calendar.set uses a zero-based month. The time of day stays at the current clock time
        // until an hour is applied.
        val calendar = Calendar.getInstance().apply {
            set(year, monthOfYear, dayOfMonth)
        }
        selectedDate = calendar
        removeErrorAndValidate(BookingErrorFieldType.DTIME.type)
        viewState.showDate(selectedDate?.format(DatePattern.PATTERN_5) ?: "")
        // Hours are requested for the chosen day, formatted with PATTERN_3.
        selectedDate?.format(DatePattern.PATTERN_3)?.let {
            leClickRepository.getBookingHours(restaurantId, it).doOnSuccess { hoursResult ->
                availableTimeOfDay = hoursResult.hours ?: listOf()
            }.observeOnMainThread().subscribe({
                // The first hour of the new day is shown and set into selectedDate, as the metadata
                // path does; with no hours the time is cleared and no date is kept.
                availableTimeOfDay.firstOrNull()?.let(::processSelectedTime) ?: run {
                    selectedDate = null
                    viewState.showTime("")
                    validate()
                }
            }, {
                // errors while loading hours clear the date, its hours and the time and show a
                // general error
                selectedDate = null
                availableTimeOfDay = listOf()
                viewState.showTime("")
                validate()
                viewState.showError(null)
            }).putIn(disposables)
        }
    }

    fun processSelectedTime(time: String) {
        // A time that does not parse is ignored. If no date is selected, the error is still
        // cleared and the time is still shown.
        val date = time.parseDate(DatePattern.PATTERN_4) ?: return
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        selectedDate?.set(Calendar.HOUR_OF_DAY, hour)
        selectedDate?.set(Calendar.MINUTE, minute)
        removeErrorAndValidate(BookingErrorFieldType.DTIME.type)
        viewState.showTime(time)
    }

    fun processTimeClick() {
        // Does nothing until some hours have been loaded.
        if (availableTimeOfDay.isEmpty()) {
            return
        }
        viewState.openTimePicker(availableTimeOfDay)
    }
}
