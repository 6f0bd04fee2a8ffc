/*
 * Adapts HomePresenter.onTooltipClosingError on a bound receiver into a function of one Throwable,
 * passing each error to that presenter.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference

private class TooltipClosingErrorReference(
    receiver: Any?
) : FunctionReference(1, receiver, HomePresenter::class.java, "onTooltipClosingError", "onTooltipClosingError(Ljava/lang/Throwable;)V", 0), Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        (receiver as HomePresenter).onTooltipClosingError(p1)
    }

}
