/*
 * Binds HomePresenter.onUpdateResult to a receiver as a function taking an update request paired
 * with its response.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference
import ru.drarerex.core.model.network.Response
import ru.drarerex.home.model.HomeItem
import ru.drarerex.home.model.HomeUpdateRequest

private class UpdateResultReference(
    receiver: Any?
) : FunctionReference(
    1,
    receiver,
    HomePresenter::class.java,
    "onUpdateResult",
    "onUpdateResult(Lkotlin/Pair;)V",
    0
), Function1<Pair<HomeUpdateRequest, Response<Pair<List<HomeItem>, Boolean>>>, Unit> {

    /**
     * The argument shape matches what UpdateResultWrapper.invoke returns, so that output can be
     * passed here directly.
     */
    override fun invoke(p1: Pair<HomeUpdateRequest, Response<Pair<List<HomeItem>, Boolean>>>) {
        (receiver as HomePresenter).onUpdateResult(p1)
    }

}
