package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference
import sp.CardResultErrorDto

/**
 * Passes the loaded bank cards result to onBankCardsLoadingSuccess on the HomePresenter receiver.
 */
private class BankCardsLoadedReference(
    receiver: Any?
) : FunctionReference(
    1,
    receiver,
    HomePresenter::class.java,
    "onBankCardsLoadingSuccess",
    "onBankCardsLoadingSuccess(Lru/dorlevan/mbdg/android/card/dto/CardResultErrorDto;)V",
    0
), Function1<CardResultErrorDto, Unit> {

    override fun invoke(p1: CardResultErrorDto) {
        (receiver as HomePresenter).onBankCardsLoadingSuccess(p1)
    }

}
