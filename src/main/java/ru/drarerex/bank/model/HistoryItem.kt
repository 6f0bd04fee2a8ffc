/*
 * Rows of a history list: a date row or an operation row, told apart by the sealed subtype.
 */
package ru.drarerex.bank.model

import java.math.BigDecimal
import ru.dorlevan.mbdg.android.chronology.dto.DirectionDto
import ru.dorlevan.mbdg.android.chronology.dto.Bonus

sealed class HistoryItem {
    data class DateItem(
        val date: String
    ) : HistoryItem()

    /**
     * The sum is a BigDecimal, which keeps decimal precision; category, image, bonus and postfix
     * currency may be null.
     */
    data class OperationItem(
        val id: Int,
        val uid: String,
        val name: String,
        val category: String?,
        val sum: BigDecimal,
        val imageUrl: String?,
        val hold: Boolean,
        val direction: DirectionDto,
        val bonus: Bonus?,
        val postfixCurrency: String?,
        val currency: String,
        val order: Int
    ) : HistoryItem()
}
