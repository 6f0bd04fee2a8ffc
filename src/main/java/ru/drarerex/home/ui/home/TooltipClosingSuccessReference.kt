/*
 * Binds HomePresenter.onTooltipClosingSuccess to a receiver as a one-argument function of
 * BaseResponse.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference
import ru.drarerex.core.model.network.BaseResponse

private class TooltipClosingSuccessReference(
    receiver: Any?
) : FunctionReference(
    1,
    receiver,
    HomePresenter::class.java,
    "onTooltipClosingSuccess",
    "onTooltipClosingSuccess(Lru/drarerex/core/model/network/BaseResponse;)V",
    0
), Function1<BaseResponse, Unit> {

    /**
     * Forwards the response unchanged; a null or non-HomePresenter receiver makes the cast throw.
     */
    override fun invoke(p1: BaseResponse) {
        (receiver as HomePresenter).onTooltipClosingSuccess(p1)
    }

}
