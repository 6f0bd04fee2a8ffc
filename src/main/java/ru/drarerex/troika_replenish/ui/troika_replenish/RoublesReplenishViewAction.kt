/*
 * Defines the closed set of events the replenish screen can send, one subtype per user gesture or
 * payment SDK result, so an exhaustive when over it must handle each case. Events without data are
 * data objects, and events with input are data classes holding just what they pass on.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.TroikaPaymentService
import ru.drarerex.core.model.network.TroikaReplenishAmountOption
import ru.drarerex.troika_replenish.model.EcomSdkResult

internal sealed class RoublesReplenishViewAction {
    /**
     * Unlike the other events with data, this is a plain class, so two instances are never equal
     * by value and it gets no generated toString or copy.
     */
    class OnEcomSdkResult(val type: EcomSdkResult) : RoublesReplenishViewAction()

    data object OnRetryClick : RoublesReplenishViewAction()

    data class OnStoreBankCardAgreementLinkClick(val url: String) : RoublesReplenishViewAction()

    data class OnAgreementLinkClick(val url: String) : RoublesReplenishViewAction()

    data class OnAdClick(val id: Long?) : RoublesReplenishViewAction()

    data object OnPhoneClearClick : RoublesReplenishViewAction()

    data object OnEmailClearClick : RoublesReplenishViewAction()

    data object OnServiceClick : RoublesReplenishViewAction()

    data object OnBankAgreementCheckClick : RoublesReplenishViewAction()

    data object OnBankCardClick : RoublesReplenishViewAction()

    data class OnChangeTroikaNumber(val input: InputTextFieldState) : RoublesReplenishViewAction()

    data class OnChangeAmount(val input: InputTextFieldState) : RoublesReplenishViewAction()

    data object OnAmountClearClick : RoublesReplenishViewAction()

    data class OnChangeEmail(val input: InputTextFieldState) : RoublesReplenishViewAction()

    data class OnChangePhone(val input: InputTextFieldState) : RoublesReplenishViewAction()

    /**
     * The chip is nullable, so a handler must also cover a click that carries no amount option.
     */
    data class OnChipClick(val chip: TroikaReplenishAmountOption?) : RoublesReplenishViewAction()

    data class OnBannerClick(val banner: BannerResponse, val place: String) :
        RoublesReplenishViewAction()

    /**
     * Visibility arrives as one flag rather than as separate shown and hidden events, alongside
     * the same banner and place fields the click event carries.
     */
    data class OnBannerVisibilityChange(
        val banner: BannerResponse,
        val isVisible: Boolean,
        val place: String
    ) : RoublesReplenishViewAction()

    data object OnActionClick : RoublesReplenishViewAction()

    data object OnTroikaActionClick : RoublesReplenishViewAction()

    data object OnServiceModalDismiss : RoublesReplenishViewAction()

    data object OnNotEnoughBonusesModalDismiss : RoublesReplenishViewAction()

    /**
     * Both modal button events carry nullable data, so handlers need a branch for a missing
     * service or link.
     */
    data class OnServiceModalButtonClick(val service: TroikaPaymentService?) :
        RoublesReplenishViewAction()

    data class OnNotEnoughBonusesModalButtonClick(val link: Link?) : RoublesReplenishViewAction()
}
