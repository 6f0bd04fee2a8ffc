/*
 * Handles the not-enough-bonuses modal button: a roubles replenish link reloads payment methods
 * for the entered Troika number and switches to the default roubles method, while any other link
 * only hides the modal. Loading shows while the repository call is awaited.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.TroikaReplenishCurrency

internal suspend fun TroikaReplenishViewModel.processNotEnoughBonusesModalButtonClick(
    syntax: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    link: Link?,
) {
    // A null link also takes this branch, because the safe call yields null.
    if (link?.type != LinkType.TROIKA_REPLENISH_ROUBLES) {
        syntax.reduce {
            state.copy(
                notEnoughBonusesModal = state.notEnoughBonusesModal.hiddenState(),
            )
        }
        return
    }

    syntax.reduce {
        state.copy(
            screenState = ScreenState.Loading(),
        )
    }
    val troikaReplenishUniversalPaymentMethods =
        troikaRepository.getTroikaReplenishUniversalPaymentMethods(
            syntax.state.troikaNumberInput.value.text
        )
            .await()
    val paymentMethod =
        troikaReplenishUniversalPaymentMethods?.elements?.firstOrNull { it.currency == TroikaReplenishCurrency.ROUBLES && it.isDefault == true }

    syntax.reduce {
        // Field errors are cleared, and bankAgreementIsChecked is false unless the method requires
        // agreement to save it.
        state.copy(
            screenState = ScreenState.None,
            bankAgreementIsChecked = paymentMethod?.requirements?.agreementToSavePaymentMethod == true,
            availableBonuses = paymentMethod?.availableBonuses,
            // Amount
            amountInput = state.amountInput.copy(error = null),
            // Payment method
            paymentMethod = paymentMethod,
            // Forms
            emailInput = state.emailInput.copy(error = null),
            // Modal
            notEnoughBonusesModal = state.notEnoughBonusesModal.hiddenState(),
        )
    }

    // These run after the reduce, so they see the new payment method.
    calculateChips()
    calculateCashback()
    calculateBonusesHelper()
    validate()
}
