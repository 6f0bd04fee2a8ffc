/*
 * User events sent to the screen logic, covering retry and paging, the filter chips, the period
 * picker and opening a single operation.
 */
package ru.drarerex.services.ui.replenish_operations

import java.time.LocalDate

sealed class ReplenishOperationsViewAction {
    data object OnRetryClick : ReplenishOperationsViewAction()
    data object OnLoadMore : ReplenishOperationsViewAction()
    data object OnClearFilterClick : ReplenishOperationsViewAction()
    data object OnWeekChipClick : ReplenishOperationsViewAction()
    data object OnPeriodChipClick : ReplenishOperationsViewAction()
    data object OnPeriodPickerDismiss : ReplenishOperationsViewAction()
    /**
     * Both ends of the chosen period are plain dates with no time of day.
     */
    data class OnPeriodSelected(val fromDate: LocalDate, val toDate: LocalDate) :
        ReplenishOperationsViewAction()

    data class OnOperationClick(val operationId: Long) : ReplenishOperationsViewAction()
}
