/*
 * Singleton callback that takes any Throwable and drops it without effect.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.Lambda

private object LoadBannersErrorIgnorer : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
    }

}
