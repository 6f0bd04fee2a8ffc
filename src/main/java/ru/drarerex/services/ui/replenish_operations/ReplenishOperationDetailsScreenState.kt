/*
 * Screen state starts as Loading with no details until they are supplied.
 */
package ru.drarerex.services.ui.replenish_operations

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.services.model.ReplenishOperationDetailsUi

data class ReplenishOperationDetailsScreenState(
    val screenState: ScreenState = ScreenState.Loading(),
    val details: ReplenishOperationDetailsUi? = null,
)
