/*
 * Lets child screens hand a feedback result back to the card.
 */
package ru.drarerex.le_click.ui.card

import ru.drarerex.core.model.network.MicroNotification

interface ILeClickCardNavigation {
    fun onFeedbackResult(rating: Int?, feedbackMicroNotification: MicroNotification?)
}
