/*
 * Registers the offers router and presenters in a Koin module; no instance is created until its
 * definition is requested.
 */
package ru.drarerex.offers.di

import org.koin.dsl.module
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.offers.routers.OffersRouter
import ru.drarerex.offers.ui.categories.CategoriesDialogPresenter
import ru.drarerex.offers.ui.deal_details.DealDetailsPresenter
import ru.drarerex.offers.ui.deal_details.coupon.DealCouponPresenter
import ru.drarerex.offers.ui.deal_details.deal_default.DealDetailsDefaultPresenter
import ru.drarerex.offers.ui.deal_details.promo.DealDetailsPromoPresenter
import ru.drarerex.offers.ui.map.MapPresenter
import ru.drarerex.offers.ui.partner_card.PartnerCardPresenter
import ru.drarerex.offers.ui.partner_card.modal.earn_info.EarnInfoPresenter
import ru.drarerex.offers.ui.partner_card.modal.how_to.HowToPresenter
import ru.drarerex.offers.ui.partner_card.modal.spend_info.SpendInfoPresenter
import ru.drarerex.offers.ui.partner_info.PartnerInfoDialogPresenter

/**
 * The offers screens' router and presenters, as the screens ask Koin for them: one shared router;
 * a new presenter per screen. Each get() is resolved by the constructor parameter's type.
 */
val offersModule = module {
    // Registered under IOffersRouter only, so a request for the concrete OffersRouter type finds
    // no definition.
    single<IOffersRouter> { OffersRouter() }

    // Dependencies are looked up when the factory runs. A parameter type with no definition in any
    // loaded module fails at that moment, not when the module loads.
    factory { MapPresenter(get(), get(), get(), get()) }
    factory { PartnerInfoDialogPresenter(get()) }
    // The number of get() calls matches the constructor's parameter count, so adding a constructor
    // parameter means adding a get() here.
    factory { PartnerCardPresenter(get(), get(), get(), get(), get(), get()) }
    factory { EarnInfoPresenter(get(), get()) }
    factory { SpendInfoPresenter(get(), get()) }
    factory { HowToPresenter(get()) }
    factory { CategoriesDialogPresenter(get()) }
    factory { DealDetailsPresenter(get(), get(), get()) }
    factory { DealDetailsDefaultPresenter(get(), get(), get(), get(), get()) }
    factory { DealDetailsPromoPresenter(get(), get(), get(), get(), get(), get(), get()) }
    factory { DealCouponPresenter(get(), get(), get()) }
    factory { ru.drarerex.offers.ui.partner_details.modal.info_debit.DebitInfoDialogPresenter(get()) }
    factory { ru.drarerex.offers.ui.partner_details.modal.early.EarlyDialogPresenter(get()) }
    factory { ru.drarerex.offers.ui.partner_details.modal.info_level.LevelInfoDialogPresenter(get()) }
    // Fully qualified because its simple name matches the imported
    // ru.drarerex.offers.ui.partner_info.PartnerInfoDialogPresenter. Koin keys the two factories
    // by their distinct classes, so both stay resolvable.
    factory { ru.drarerex.offers.ui.partners_map.partner_info.PartnerInfoDialogPresenter(get()) }
}
