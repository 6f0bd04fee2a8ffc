/*
 * Supplies the banner id used as the grouping key.
 */
package ru.drarerex.home.ui.home

import ru.drarerex.core.model.entity.BannerTimerData

internal suspend fun bannerIdOf(data: BannerTimerData): Long = data.bannerId
