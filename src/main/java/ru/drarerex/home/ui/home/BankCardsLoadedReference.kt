/*
 * Adapts HomePresenter.onBankCardsLoadingSuccess on a bound receiver into a one-argument function
 * taking a CardTransferResult.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult

private class BankCardsLoadedReference(
    receiver: Any?
) : FunctionReference(
    1,
    receiver,
    HomePresenter::class.java,
    "onBankCardsLoadingSuccess",
    "onBankCardsLoadingSuccess(Lru/dorlevan/mbdg/android/card/dto/CardTransferResult;)V",
    0
), Function1<CardTransferResult, Unit> {

    /**
     * Passes the result through unchanged; the cast throws if receiver is null or not a
     * HomePresenter.
     */
    override fun invoke(p1: CardTransferResult) {
        (receiver as HomePresenter).onBankCardsLoadingSuccess(p1)
    }

}
