/*
 * Holds what the card screen renders: load status, an optional balance and card, favourite
 * partners and the refresh flag.
 */
package ru.drarerex.services.ui.gorod_card

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.PhoneCard
import ru.drarerex.services.model.PartnersPair

data class GorodCardScreenState(
    val screenState: ScreenState,
    val bonusBalance: String? = null,
    val title: String = "",
    val card: PhoneCard? = null,
    val favouritePartners: List<PartnersPair> = listOf(),
    val isRefreshing: Boolean = false,
)
