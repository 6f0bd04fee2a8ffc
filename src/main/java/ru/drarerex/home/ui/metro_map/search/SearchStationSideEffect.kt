/*
 * Sealed root for station search side effects, so a when over them can be exhaustive.
 */
package ru.drarerex.home.ui.metro_map.search

sealed class SearchStationSideEffect
