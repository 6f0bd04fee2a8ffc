/*
 * Describes a map area by its bottom-left and top-right corner points.
 */
package ru.drarerex.le_click.model

import com.yandex.mapkit.geometry.Point

data class MapUpdateRequest(
        val bottomLeftPoint: Point,
        val topRightPoint: Point)
