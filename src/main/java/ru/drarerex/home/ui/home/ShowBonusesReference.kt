/*
 * Wraps IHomeFragment.showBonuses, bound to a receiver view, as a function of one Int that
 * forwards each value.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference

private class ShowBonusesReference(
    receiver: Any?
) : FunctionReference(1, receiver, IHomeFragment::class.java, "showBonuses", "showBonuses(I)V", 0), Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        (receiver as IHomeFragment).showBonuses(p1)
    }

}
