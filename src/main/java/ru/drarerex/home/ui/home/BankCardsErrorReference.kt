/*
 * Adapts HomePresenter.onBankCardsLoadingError on a bound receiver into a one-argument function of
 * Throwable, so it can serve as an error callback.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference

private class BankCardsErrorReference(
    receiver: Any?
) : FunctionReference(1, receiver, HomePresenter::class.java, "onBankCardsLoadingError", "onBankCardsLoadingError(Ljava/lang/Throwable;)V", 0), Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        (receiver as HomePresenter).onBankCardsLoadingError(p1)
    }

}
