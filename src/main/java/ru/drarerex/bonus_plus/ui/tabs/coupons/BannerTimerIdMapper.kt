/*
 * Turns a banner timer record into its banner id, returned unchanged as a Long.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import ru.drarerex.core.model.entity.BannerTimerData

internal class BannerTimerIdMapper {

    suspend operator fun invoke(data: BannerTimerData): Long {
        return data.bannerId
    }
}
