/*
 * Holds what the result screen renders. Only screenState is required, the texts default to empty
 * and bonuses, status and buttons to null.
 */
package ru.drarerex.troika_replenish.ui.replenish_result

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AnonymousReplenishmentStatus
import ru.drarerex.core.model.network.ResultModalButton

data class SuccessReplenishScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val subtitle: String = "",
    val bonuses: String? = null,
    val status: AnonymousReplenishmentStatus? = null,
    val buttons: List<ResultModalButton>? = null,
)
