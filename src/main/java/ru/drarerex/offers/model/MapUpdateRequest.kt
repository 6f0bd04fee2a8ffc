/*
 * Holds a map area's bottom-left and top-right corners and an optional partner id.
 */
package ru.drarerex.offers.model

import com.yandex.mapkit.geometry.Point

data class MapUpdateRequest(
    val bottomLeftPoint: Point,
    val topRightPoint: Point,
    val partnerId: Long?,
)
