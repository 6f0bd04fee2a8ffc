/*
 * Models the two date-range filters for the replenish operations list as a sealed hierarchy, so a
 * `when` over it must cover both Week and Period. Both expose a fromDate and toDate. Only Period
 * can render itself as a chip label.
 */
package ru.drarerex.services.ui.replenish_operations

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

sealed class ReplenishOperationsFilter {
    abstract val fromDate: LocalDate
    abstract val toDate: LocalDate

    data class Week(
        override val fromDate: LocalDate,
        override val toDate: LocalDate,
    ) : ReplenishOperationsFilter()

    data class Period(
        override val fromDate: LocalDate,
        override val toDate: LocalDate,
    ) : ReplenishOperationsFilter() {

        fun formatChipLabel(): String {
            return "${fromDate.format(chipDateFormatter)} - ${toDate.format(chipDateFormatter)}"
        }
    }

    companion object {
        /**
         * Shared by every Period instance. The pattern gives a two-digit day, month and year, and
         * the default locale is read once, when the companion is initialized.
         */
        private val chipDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yy", Locale.getDefault())

        // Seven days ending with (and including) today.
        fun weekFilter(today: LocalDate = LocalDate.now()): Week {
            return Week(fromDate = today.minusDays(6), toDate = today)
        }
    }
}
