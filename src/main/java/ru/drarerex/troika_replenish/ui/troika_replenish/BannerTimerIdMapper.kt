package ru.drarerex.troika_replenish.ui.troika_replenish

import ru.drarerex.core.model.entity.BannerTimerData

// Ключ группировки событий видимости баннеров — id баннера.
internal object BannerTimerIdMapper {
    /**
     * All visibility events for one banner fall into one group.
     */
    suspend operator fun invoke(data: BannerTimerData): Long = data.bannerId
}
