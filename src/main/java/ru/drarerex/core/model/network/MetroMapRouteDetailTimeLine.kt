/*
 * Holds two integers, a duration and a start, for a leg's timeline.
 */
package ru.drarerex.core.model.network

data class MetroMapRouteDetailTimeLine(val duration: Int, val start: Int)
