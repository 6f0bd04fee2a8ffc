/*
 * Travel history rows: metadata, a station, or a date entry.
 */
package ru.drarerex.core.model

enum class TravelHistoryType {
    METADATA, STATION, DATE
}
