/*
 * Registers the rating feature's dependencies with Koin: one router shared across the whole scope,
 * and presenters built anew on each request, with each dependency resolved by get() from the
 * loaded graph.
 */
package ru.drarerex.rating.di

import org.koin.dsl.module
import ru.drarerex.core.routers.IRatingRouter
import ru.drarerex.rating.router.RatingRouter
import ru.drarerex.rating.ui.dialog.RatingPresenter
import ru.drarerex.rating.ui.form.FormPresenter
import ru.drarerex.rating.ui.success.SuccessPresenter

val ratingModule = module {
    single<IRatingRouter> {
        RatingRouter()
    }

    factory<RatingPresenter> {
        RatingPresenter()
    }
    factory<FormPresenter> {
        FormPresenter(get())
    }
    factory<SuccessPresenter> {
        SuccessPresenter(get())
    }
}
