/*
 * Turns HomePresenter.onBankFinanceLoadingError on a bound receiver into a function of one
 * Throwable, forwarding each error to that presenter.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference

private class BankFinanceErrorReference(
    receiver: Any?
) : FunctionReference(1, receiver, HomePresenter::class.java, "onBankFinanceLoadingError", "onBankFinanceLoadingError(Ljava/lang/Throwable;)V", 0), Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        (receiver as HomePresenter).onBankFinanceLoadingError(p1)
    }

}
