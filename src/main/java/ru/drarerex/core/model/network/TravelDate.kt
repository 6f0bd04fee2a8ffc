/*
 * A travel history entry with a nullable date, whose type is always DATE.
 */
package ru.drarerex.core.model.network

import ru.drarerex.core.model.TravelHistoryType

data class TravelDate(
    val date: String?,
) : TravelHistoryItem {
    override val type: TravelHistoryType get() = TravelHistoryType.DATE
}
