package ru.drarerex.home.model

/**
 * A box on the metro map's SVG, in the map's own units: its top-left corner and its size, as the
 * map's script reports it for a station or a route.
 */
data class BoundingBox(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)
