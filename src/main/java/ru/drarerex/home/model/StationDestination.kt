/*
 * Marks a station as either the FROM end or the TO end.
 */
package ru.drarerex.home.model

enum class StationDestination {
    FROM,
    TO
}
