package ru.drarerex.core.model.network

/** The part of the metro map to centre on: its corner and size in map coordinates. */
data class MetroMapBoundingBox(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)
