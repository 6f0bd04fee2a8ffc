/*
 * Declares one read-only type property that travel history entries, such as TravelDate, supply.
 */
package ru.drarerex.core.model.network

import ru.drarerex.core.model.TravelHistoryType

interface TravelHistoryItem {
    val type: TravelHistoryType
}
