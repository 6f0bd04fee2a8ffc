/*
 * Holds four nullable box edges, ordered xMin, yMin, yMax, xMax positionally.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapBoundingBox(
    val xMin: Double?,
    val yMin: Double?,
    val yMax: Double?,
    val xMax: Double?,
) : Parcelable
