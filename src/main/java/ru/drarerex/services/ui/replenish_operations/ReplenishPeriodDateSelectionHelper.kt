/*
 * Works out date-range selections on a calendar and tells whether a day in a neighbouring month
 * falls inside a range that crosses months. getSelection turns the current selection and a clicked
 * day into the next selection. The two "between" checks compare month values (yearMonth) and month
 * edges against a selection's start and end. None of these methods keeps any state.
 */
package ru.drarerex.services.ui.replenish_operations

import java.time.LocalDate

import com.kizitonwose.calendar.core.atStartOfMonth
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.core.yearMonth

internal object ReplenishPeriodDateSelectionHelper {

    /**
     * Starting from Mar 5 with no end, a click on Mar 9 gives (Mar 5, Mar 9). A click on Mar 5
     * gives the one-day range (Mar 5, Mar 5). A click on Mar 2 starts over with (Mar 2, null).
     */
    fun getSelection(
        clickedDate: LocalDate,
        dateSelection: ReplenishPeriodDateSelection
    ): ReplenishPeriodDateSelection {
        if (dateSelection.startDate != null) {
            return if (dateSelection.endDate == null && !clickedDate.isBefore(dateSelection.startDate)) {
                if (clickedDate == dateSelection.startDate) {
                    ReplenishPeriodDateSelection(clickedDate, clickedDate)
                } else {
                    ReplenishPeriodDateSelection(dateSelection.startDate, clickedDate)
                }
            } else {
                // Reached when a range is already complete or the clicked day comes before the
                // start, so the click begins a new selection.
                ReplenishPeriodDateSelection(clickedDate, null)
            }
        } else {
            return ReplenishPeriodDateSelection(clickedDate, null)
        }
    }

    fun isInDateBetweenSelection(
        inDate: LocalDate,
        startDate: LocalDate,
        endDate: LocalDate
    ): Boolean {
        // A range whose ends have the same yearMonth value never counts as spanning, so both checks
        // return false.
        if (startDate.yearMonth == endDate.yearMonth) {
            return false
        }
        // An inDate matching the start's yearMonth always counts, even though the check below would then
        // fail.
        return if (inDate.yearMonth == startDate.yearMonth) {
            true
        } else {
            // Takes the first day of the month after inDate's month, and counts when that day lies
            // after startDate and no later than endDate. For Mar 10–May 5, an April inDate gives
            // May 1, which counts. A May inDate gives June 1, which does not.
            val nextPossibleInDate = inDate.yearMonth.nextMonth.atStartOfMonth()
            nextPossibleInDate >= startDate && nextPossibleInDate <= endDate && startDate != nextPossibleInDate
        }
    }

    fun isOutDateBetweenSelection(
        outDate: LocalDate,
        startDate: LocalDate,
        endDate: LocalDate
    ): Boolean {
        if (startDate.yearMonth == endDate.yearMonth) {
            return false
        }
        // An outDate in the end's month counts outright.
        return if (outDate.yearMonth == endDate.yearMonth) {
            true
        } else {
            // Otherwise it takes the last day of the month before outDate's month, and counts when
            // that day lies on or after startDate and before endDate. For Mar 10–May 5, an April
            // outDate gives Mar 31, which counts.
            val nextPossibleOutDate = outDate.yearMonth.previousMonth.atEndOfMonth()
            nextPossibleOutDate >= startDate && nextPossibleOutDate <= endDate && endDate != nextPossibleOutDate
        }
    }

}
