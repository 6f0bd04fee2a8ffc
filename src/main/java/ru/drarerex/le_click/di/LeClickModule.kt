/*
 * Registers the le_click router and presenters in a Koin module. The router is a single, so every
 * consumer shares one LeClickRouter instance. Each presenter is a factory, so every injection
 * builds a new presenter. Each get() resolves one constructor argument by type from the loaded
 * Koin graph, so those types must be registered in some loaded module or creation fails at
 * runtime.
 */
package ru.drarerex.le_click.di

import org.koin.dsl.module

import ru.drarerex.core.routers.ILeClickRouter
import ru.drarerex.le_click.router.LeClickRouter
import ru.drarerex.le_click.ui.booking.LeClickBookingPresenter
import ru.drarerex.le_click.ui.booking_error.LeClickBookingErrorPresenter
import ru.drarerex.le_click.ui.booking_success.LeClickBookingSuccessPresenter
import ru.drarerex.le_click.ui.card.LeClickCardPresenter
import ru.drarerex.le_click.ui.card.comments.LeClickCardCommentsPresenter
import ru.drarerex.le_click.ui.card.comments.complain.ComplainDialogPresenter
import ru.drarerex.le_click.ui.card.feedback.LeClickFeedbackPresenter
import ru.drarerex.le_click.ui.card.info.LeClickCardInfoPresenter
import ru.drarerex.le_click.ui.filters_modal.LeClickFilterPresenter
import ru.drarerex.le_click.ui.le_click.LeClickPresenter
import ru.drarerex.le_click.ui.map.MapPresenter
import ru.drarerex.le_click.ui.restaurant_info.RestaurantInfoPresenter
import ru.drarerex.le_click.ui.restaurants.RestaurantsPresenter

val leClickModule = module {
    // Registered under the ILeClickRouter type, so it is found by asking for ILeClickRouter, not
    // by asking for LeClickRouter.
    single<ILeClickRouter> { LeClickRouter() }
    // The number of get() calls must match the constructor's parameter count, and each one is
    // typed by its parameter.
    factory { LeClickPresenter(get(), get(), get()) }
    factory { LeClickFilterPresenter(get()) }
    factory { LeClickCardPresenter(get(), get()) }
    factory { RestaurantsPresenter(get(), get()) }
    factory { LeClickCardInfoPresenter(get(), get(), get()) }
    factory { LeClickCardCommentsPresenter(get()) }
    factory { MapPresenter(get(), get(), get()) }
    factory { RestaurantInfoPresenter(get(), get()) }
    factory { LeClickBookingPresenter(get(), get()) }
    factory { LeClickFeedbackPresenter(get()) }
    factory { LeClickBookingSuccessPresenter(get(), get()) }
    factory { LeClickBookingErrorPresenter(get()) }
    factory { ComplainDialogPresenter(get()) }
}
