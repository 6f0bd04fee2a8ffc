/*
 * Applies a chosen payment method to the replenish screen in three reduce steps. First it clears
 * input errors and copies the method's bonuses and agreement requirement. Then, for a
 * bonus-currency method with a linked Troika number, it locks that number into the field, picks
 * the wallet service and recalculates the amount. Last it decides whether the payment method block
 * is visible. The later steps read store.state after the earlier reduces, so the order matters.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.network.TroikaReplenishCurrency

internal suspend fun processResult(
    store: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    result: RoublesReplenishResult.ApplyPaymentMethod,
    model: TroikaReplenishViewModel
) {
    val paymentMethod = result.paymentMethod

    // Re-enables the number field on every call, so a lock set for an earlier method does not
    // stay; the agreement box is checked only when the requirement is explicitly true.
    store.reduce {
        state.copy(
            availableBonuses = paymentMethod?.availableBonuses,
            troikaNumberInput = state.troikaNumberInput.copy(error = null),
            troikaNumberEditable = true,
            amountInput = state.amountInput.copy(error = null),
            paymentMethod = paymentMethod,
            bankAgreementIsChecked = paymentMethod?.requirements?.agreementToSavePaymentMethod == true,
            emailInput = state.emailInput.copy(error = null)
        )
    }

    // Never overwrites a different number the user typed: the field must be blank or already hold
    // the method's number.
    val shouldSetLinkedTroikaNumber =
        paymentMethod?.currency == TroikaReplenishCurrency.BONUSES
                && paymentMethod.troikaNumber != null
                && (store.state.troikaNumberInput.value.text.isBlank()
                || store.state.troikaNumberInput.value.text == paymentMethod.troikaNumber)

    if (shouldSetLinkedTroikaNumber) {
        store.reduce {
            state.copy(
                troikaNumberInput = state.troikaNumberInput.updateText(
                    paymentMethod.troikaNumber.orEmpty()
                ),
                troikaNumberEditable = false,
                service = model.services?.find { it.isWallet },
            )
        }

        // Пересчитываем сумму после подстановки номера Тройки из метода оплаты
        model.processChangeAmount(
            store.state.amountInput.updateText(
                store.state.service?.price
                    ?: model.metaData?.amountValue
                    ?: ""
            )
        )
    }

    // A null method counts as not wallet-only; the length check sees any number substituted above.
    store.reduce {
        state.copy(
            isPaymentMethodVisible = state.troikaNumberInput.value.text.length == 10
                    && state.paymentMethod?.onlyForWallet != true
        )
    }
}
