package ru.drarerex.troika_replenish.ui.troika_replenish

import ru.drarerex.core.model.network.TroikaReplenishPaymentMethod

/**
 * The results the top-up screen takes back from the screens it opened (card chooser, payment
 * methods, information, success); each is handled by its processResult.
 */
internal sealed class RoublesReplenishResult {
    data class SetTroikaNumber(val troikaNumber: String) : RoublesReplenishResult()
    data class ApplyPaymentMethod(val paymentMethod: TroikaReplenishPaymentMethod?) : RoublesReplenishResult()
    data object PopFragment : RoublesReplenishResult()
    data object PopFragmentAgain : RoublesReplenishResult()
}
