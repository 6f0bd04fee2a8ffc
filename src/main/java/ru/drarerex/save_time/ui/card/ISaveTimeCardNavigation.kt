/*
 * Receives a feedback result, where the rating and the notification may each be null.
 */
package ru.drarerex.save_time.ui.card

import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.MicroNotification

interface ISaveTimeCardNavigation {

    fun onFeedbackResult(rating: GoodsProductRating?, feedbackMicroNotification: MicroNotification?)

}
