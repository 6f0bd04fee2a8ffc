/*
 * Binds HomePresenter.onFavouritesChanged to a receiver as a function of Pair<Long, Boolean>,
 * passing each pair through unchanged.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.FunctionReference

private class FavouritesChangedReference(
    receiver: Any?
) : FunctionReference(1, receiver, HomePresenter::class.java, "onFavouritesChanged", "onFavouritesChanged(Lkotlin/Pair;)V", 0), Function1<Pair<Long, Boolean>, Unit> {

    override fun invoke(p1: Pair<Long, Boolean>) {
        (receiver as HomePresenter).onFavouritesChanged(p1)
    }

}
