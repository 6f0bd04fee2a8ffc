/*
 * Immutable state for the bonus-plus screen; only screenState is required, while balances, header,
 * banners, the selected tab and banner-visibility fields start empty, null, COUPONS, true or zero.
 */
package ru.drarerex.bonus_plus.ui

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusHeader
import ru.drarerex.core.model.network.BonusPlusHeaderType

data class BonusPlusScreenState(
    val screenState: ScreenState,
    val bonusBalance: String = "",
    val jettonBalance: String = "",
    val header: BonusPlusHeader? = null,
    val banners: List<BannerResponse> = emptyList(),
    val currentScreen: BonusPlusHeaderType = BonusPlusHeaderType.COUPONS,
    val isTopoBannersVisible: Boolean = true,
    val bannersVisibilityResetTrigger: Int = 0
)
