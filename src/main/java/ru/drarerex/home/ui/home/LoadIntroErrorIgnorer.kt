/*
 * Singleton callback that accepts a Throwable and does nothing with it.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.Lambda

private object LoadIntroErrorIgnorer : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
    }

}
