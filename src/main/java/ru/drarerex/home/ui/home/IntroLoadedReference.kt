/*
 * Binds HomePresenter.onIntroLoaded to a receiver as a one-argument function of Intro.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference
import ru.drarerex.core.model.network.Intro

private class IntroLoadedReference(
    receiver: Any?
) : FunctionReference(
    1,
    receiver,
    HomePresenter::class.java,
    "onIntroLoaded",
    "onIntroLoaded(Lru/drarerex/core/model/network/Intro;)V",
    0
), Function1<Intro, Unit> {

    /**
     * The receiver must be a non-null HomePresenter, or the cast throws.
     */
    override fun invoke(p1: Intro) {
        (receiver as HomePresenter).onIntroLoaded(p1)
    }

}
