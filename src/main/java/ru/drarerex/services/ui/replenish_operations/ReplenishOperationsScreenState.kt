/*
 * Holds one immutable snapshot of the screen; by default it is loading, with an empty title and
 * list, no active filter, and the period picker hidden.
 */
package ru.drarerex.services.ui.replenish_operations

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.services.model.ReplenishOperationsItem

data class ReplenishOperationsScreenState(
    val screenState: ScreenState = ScreenState.Loading(),
    val title: String = "",
    val items: List<ReplenishOperationsItem> = listOf(),
    val activeFilter: ReplenishOperationsFilter? = null,
    val showPeriodPicker: Boolean = false,
    val periodPickerSelection: ReplenishPeriodDateSelection = ReplenishPeriodDateSelection(),
)
