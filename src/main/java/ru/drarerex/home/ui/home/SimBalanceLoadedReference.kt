/*
 * Binds HomePresenter.onSimBalanceLoaded to a receiver as a one-argument function of SimBalance.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference
import ru.drarerex.core.model.network.SimBalance

private class SimBalanceLoadedReference(
    receiver: Any?
) : FunctionReference(
    1,
    receiver,
    HomePresenter::class.java,
    "onSimBalanceLoaded",
    "onSimBalanceLoaded(Lru/drarerex/core/model/network/SimBalance;)V",
    0
), Function1<SimBalance, Unit> {

    /**
     * Forwards the balance as is; the cast throws if receiver is null or not a HomePresenter.
     */
    override fun invoke(p1: SimBalance) {
        (receiver as HomePresenter).onSimBalanceLoaded(p1)
    }

}
