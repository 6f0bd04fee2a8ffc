/*
 * Wraps a list of MetroMapStation items under the key elements.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class MetroUsedStations(
    val elements: List<MetroMapStation>,
)
