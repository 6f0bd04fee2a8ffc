/*
 * Registers Koin bindings: a single shared router exposed as IOtherRouter, and presenters that are
 * built fresh on each request.
 */
package ru.drarerex.other.di

import org.koin.dsl.module
import ru.drarerex.core.routers.IOtherRouter
import ru.drarerex.other.routers.OtherRouter
import ru.drarerex.other.ui.other.OtherPresenter
import ru.drarerex.other.ui.support_chooser.SupportChooserPresenter

val otherModule = module {

    single<IOtherRouter> {
        OtherRouter()
    }

    factory {
        // Each get() is resolved from the argument type at that position in the constructor.
        OtherPresenter(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        SupportChooserPresenter(get())
    }

}
