/*
 * Wraps an optional MapData payload, which is null when no map is present.
 */
package ru.drarerex.core.model.network

data class MapResponse(val map: MapData?)
