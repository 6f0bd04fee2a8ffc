/*
 * Singleton one-argument callback that accepts a PartnerFavouriting result and discards it, with
 * no effect on any state.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.Lambda
import ru.drarerex.core.model.network.PartnerFavouriting

private object ProcessFavouriteClickResultIgnorer : Lambda<Unit>(1), Function1<PartnerFavouriting, Unit> {

    override fun invoke(favouriting: PartnerFavouriting) {
    }

}
