/*
 * Sealed type with a single kind that joins a banner with two optional ratios and an image
 * symname.
 */
package ru.drarerex.bonus_plus.ui.model

import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardRatio

sealed class RafflesData {
    data class Raffle(
        val blockRatio: DashboardRatio?,
        val itemRatio: DashboardRatio?,
        val item: BannerResponse,
        val imageSymname: String,
    ) : RafflesData()
}
