/*
 * Callback that receives a rating and a feedback notification; either may be null.
 */
package ru.drarerex.goods.ui.card

import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.MicroNotification

interface IGoodsCardNavigation {
    fun onFeedbackResult(rating: GoodsProductRating?, feedbackMicroNotification: MicroNotification?)
}
