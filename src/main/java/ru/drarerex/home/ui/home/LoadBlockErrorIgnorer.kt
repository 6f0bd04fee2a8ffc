/*
 * Singleton one-argument callback that receives a Throwable and ignores it entirely.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.Lambda

private object LoadBlockErrorIgnorer : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
    }

}
