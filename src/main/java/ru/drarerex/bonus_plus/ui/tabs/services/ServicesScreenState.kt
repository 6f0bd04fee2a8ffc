/*
 * Holds the services screen's state as one immutable value. The lists default to empty, so only
 * the screen status must be supplied.
 */
package ru.drarerex.bonus_plus.ui.tabs.services

import ru.drarerex.bonus_plus.ui.model.ServicesData
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse

internal data class ServicesScreenState(
    val screenState: ScreenState,
    val data: List<ServicesData> = emptyList(),
    val bigBanners: List<BannerResponse> = emptyList(),
)
