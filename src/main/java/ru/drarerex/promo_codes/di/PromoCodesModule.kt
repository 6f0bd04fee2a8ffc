/*
 * Registers the promo codes feature with Koin: the router is a single shared instance, and each of
 * the three presenters takes the promo code repository from the container.
 */
package ru.drarerex.promo_codes.di

import org.koin.dsl.module
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.IPromoCodeRepository
import ru.drarerex.core.routers.IPromoCodesRouter
import ru.drarerex.promo_codes.routers.PromoCodesRouter
import ru.drarerex.promo_codes.ui.PromoCodesPresenter
import ru.drarerex.promo_codes.ui.info.InfoDialogPresenter
import ru.drarerex.promo_codes.ui.promo_dialog.PromoCodeDialogPresenter

val promoCodesModule = module {
    single<IPromoCodesRouter> { PromoCodesRouter() }

    // factory builds a new presenter on every injection, so no two injections share presenter
    // state.
    factory { PromoCodesPresenter(get<IPromoCodeRepository>(), get<IAnalyticsManager>()) }

    factory { InfoDialogPresenter(get<IPromoCodeRepository>()) }

    factory { PromoCodeDialogPresenter(get<IPromoCodeRepository>()) }
}
