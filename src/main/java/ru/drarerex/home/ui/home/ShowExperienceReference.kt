/*
 * Wraps IHomeFragment.showExperience, bound to a receiver view, as a function of one Int that
 * forwards each value unchanged.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference

private class ShowExperienceReference(
    receiver: Any?
) : FunctionReference(1, receiver, IHomeFragment::class.java, "showExperience", "showExperience(I)V", 0), Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        (receiver as IHomeFragment).showExperience(p1)
    }

}
