/*
 * Binds HomePresenter.onNearestPartnersLoaded to a receiver as a one-argument function of
 * Partners.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference
import ru.drarerex.core.model.network.Partners

private class NearestPartnersLoadedReference(
    receiver: Any?
) : FunctionReference(
    1,
    receiver,
    HomePresenter::class.java,
    "onNearestPartnersLoaded",
    "onNearestPartnersLoaded(Lru/drarerex/core/model/network/Partners;)V",
    0
), Function1<Partners, Unit> {

    /**
     * Passes the Partners value straight through; a null or non-HomePresenter receiver makes the
     * cast throw.
     */
    override fun invoke(p1: Partners) {
        (receiver as HomePresenter).onNearestPartnersLoaded(p1)
    }

}
