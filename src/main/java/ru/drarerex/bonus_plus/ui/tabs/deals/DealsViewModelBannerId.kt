/*
 * Returns the banner timer data's own bannerId through a suspend extension.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import ru.drarerex.core.model.entity.BannerTimerData

internal suspend fun BannerTimerData.bannerId(): Long = bannerId
