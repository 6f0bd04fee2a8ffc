/*
 * Adapts a one-argument function into a LiveData Observer that hands each changed value to that
 * function, with equality and hash code taken from the wrapped function.
 */
package ru.drarerex.market.ui.coupon_card

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionWrapper(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    /**
     * True only when the other object is both an Observer and a FunctionAdapter with an equal
     * delegate; any other object gives false.
     */
    override fun equals(other: Any?): Boolean {
        val observer = other as? Observer<*>
        if (observer != null) {
            val functionAdapter = other as? FunctionAdapter
            if (functionAdapter != null) {
                return getFunctionDelegate() == functionAdapter.getFunctionDelegate()
            }
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
       return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
