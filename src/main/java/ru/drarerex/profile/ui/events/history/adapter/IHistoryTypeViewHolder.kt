/*
 * Builds the amount text for a history operation from its bonuses or its experience, chosen by
 * isBonus. A value above zero is short-formatted and filled into patternPlus. Anything else is
 * printed with at most two decimals.
 */
package ru.drarerex.profile.ui.events.history.adapter

import java.text.DecimalFormat
import ru.drarerex.core.model.network.OperationResponse
import ru.drarerex.core_ui.utils.formatToShort

interface IHistoryTypeViewHolder {

    fun checkPositiveNumber(
        operation: OperationResponse?,
        isBonus: Boolean,
        patternPlus: String,
    ): String {
        return if (isBonus) {
            // A null operation or a null amount compares as 0.0, so it takes the plain branch and
            // prints "0". A negative amount such as -3.456 prints "-3.46".
            if ((operation?.bonuses ?: .0) > .0) {
                String.format(patternPlus, operation?.bonuses?.formatToShort())
            } else {
                DecimalFormat("0.##").format(operation?.bonuses ?: .0)
            }

        } else {
            if ((operation?.experience ?: .0) > .0) {
                String.format(patternPlus, operation?.experience?.formatToShort())
            } else {
                DecimalFormat("0.##").format(operation?.experience ?: .0)
            }
        }
    }
}
