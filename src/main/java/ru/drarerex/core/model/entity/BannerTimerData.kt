/*
 * Pairs a banner id and place with whether the banner is visible.
 */
package ru.drarerex.core.model.entity

data class BannerTimerData(val bannerId: Long, val isVisible: Boolean, val place: String)
