/*
 * Maps each banner timer data item to just its banner id.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import ru.drarerex.core.model.entity.BannerTimerData

class BannerVisibilityMapper {
    suspend operator fun invoke(data: BannerTimerData): Long = data.bannerId
}
