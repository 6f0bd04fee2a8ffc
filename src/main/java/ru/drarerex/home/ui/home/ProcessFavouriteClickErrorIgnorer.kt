/*
 * Singleton callback that accepts a Throwable and discards it, changing nothing.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.Lambda

private object ProcessFavouriteClickErrorIgnorer : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
    }

}
