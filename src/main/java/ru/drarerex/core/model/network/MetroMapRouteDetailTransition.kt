/*
 * Holds an integer duration and a note for a route station's transition.
 */
package ru.drarerex.core.model.network

data class MetroMapRouteDetailTransition(val duration: Int, val note: String)
