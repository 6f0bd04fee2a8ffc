/*
 * Gives view holders a shared default checkPositiveNumber that turns an operation's bonuses or
 * experience into counter text.
 */
package com.miletra.gorod.ui.events.history.adapter

import java.text.DecimalFormat
import ru.drarerex.core.model.network.OperationResponse
import ru.drarerex.core_ui.utils.formatToShort

interface IHistoryTypeViewHolder {
    /**
     * Positive values go through patternPlus and formatToShort; zero, negative or null values
     * (null counts as 0.0) use "0.##", so -1.234 gives "-1.23" and null gives "0".
     */
    fun checkPositiveNumber(operation: OperationResponse?, isBonus: Boolean, patternPlus: String): String {
        return if (isBonus) {
           if ((operation?.bonuses ?: 0.0) > 0.0) {
               String.format(patternPlus, operation?.bonuses?.formatToShort())
            } else {
                DecimalFormat("0.##").format(operation?.bonuses ?: 0.0)
            }
        } else {
            if ((operation?.experience ?: 0.0) > 0.0) {
                String.format(patternPlus, operation?.experience?.formatToShort())
            } else {
                DecimalFormat("0.##").format(operation?.experience ?: 0.0)
            }
        }
    }
}
