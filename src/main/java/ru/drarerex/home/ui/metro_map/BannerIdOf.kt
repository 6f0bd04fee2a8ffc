/*
 * Supplies a suspend lambda that reads bannerId from a BannerTimerData receiver.
 */
package ru.drarerex.home.ui.metro_map

import ru.drarerex.core.model.entity.BannerTimerData

private val MetroMapViewModel.bannerIdOf: suspend BannerTimerData.() -> Long
    get() =
        { bannerId }
