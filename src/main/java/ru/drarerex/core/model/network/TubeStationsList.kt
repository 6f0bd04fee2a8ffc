/*
 * Wraps a station list that Gson reads from a JSON field named elements.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

data class TubeStationsList(
    @SerializedName("elements")
    val stations: List<TubeStation>
)
