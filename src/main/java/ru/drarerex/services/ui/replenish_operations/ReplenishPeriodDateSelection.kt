/*
 * Holds a period's start and end dates, each null until set.
 */
package ru.drarerex.services.ui.replenish_operations

import java.time.LocalDate

data class ReplenishPeriodDateSelection(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null
)
