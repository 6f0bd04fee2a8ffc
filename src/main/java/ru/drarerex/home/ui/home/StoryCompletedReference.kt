/*
 * Binds HomePresenter.onStoryCompleted to a receiver as a function of one Long, forwarding the
 * value unchanged.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference

private class StoryCompletedReference(
    receiver: Any?
) : FunctionReference(1, receiver, HomePresenter::class.java, "onStoryCompleted", "onStoryCompleted(J)V", 0), Function1<Long, Unit> {

    override fun invoke(p1: Long) {
        (receiver as HomePresenter).onStoryCompleted(p1)
    }

}
