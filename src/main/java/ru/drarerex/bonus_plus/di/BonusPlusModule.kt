/*
 * Registers a Koin module that binds the Bonus Plus router and builds each screen's ViewModel from
 * repositories, routers and the analytics manager resolved from the Koin graph. Every definition
 * resolves its dependencies by type through get() and then passes them by name to the constructor.
 * The router is shared across the module, while each ViewModel definition yields a fresh instance
 * per ViewModel owner. Screen arguments such as ids, flags and lists are resolved the same way, so
 * they must be resolvable when the ViewModel is requested.
 */
package ru.drarerex.bonus_plus.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drarerex.bonus_plus.router.BonusPlusRouter
import ru.drarerex.bonus_plus.ui.BonusPlusViewModel
import ru.drarerex.bonus_plus.ui.coupon_heading.CouponsHeadingViewModel
import ru.drarerex.bonus_plus.ui.partners.PartnersViewModel
import ru.drarerex.bonus_plus.ui.tabs.cashback.CashbackViewModel
import ru.drarerex.bonus_plus.ui.tabs.coupons.CouponsViewModel
import ru.drarerex.bonus_plus.ui.tabs.deals.DealsViewModel
import ru.drarerex.bonus_plus.ui.tabs.raffles.RafflesViewModel
import ru.drarerex.bonus_plus.ui.tabs.services.ServicesViewModel
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.IBonusPlusRouter
import ru.drarerex.core.routers.IFavouriteRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IOffersRouter

/**
 * The module has to be loaded into Koin before any of these ViewModels is requested; otherwise
 * resolution fails.
 */
val bonusPlusModule = module {
    // A single definition creates one BonusPlusRouter the first time IBonusPlusRouter is
    // requested, and every later request returns that same instance.
    single<IBonusPlusRouter> { BonusPlusRouter() }

    viewModel {
        // The target screen comes from the graph by its type, so a BonusPlusHeaderType must be
        // resolvable when the ViewModel is created, or Koin throws instead of building it.
        val headerType: BonusPlusHeaderType = get()
        val bonusPlusRepository: IBonusPlusRepository = get()
        val dashboardRepository: IDashboardRepository = get()
        val profileRepository: IProfileRepository = get()
        val marketRouter: IMarketRouter = get()
        val favouriteRouter: IFavouriteRouter = get()
        val analyticsManager: IAnalyticsManager = get()

        BonusPlusViewModel(
            targetScreen = headerType,
            bonusPlusRepository = bonusPlusRepository,
            dashboardRepository = dashboardRepository,
            profileRepository = profileRepository,
            marketRouter = marketRouter,
            favouriteRouter = favouriteRouter,
            analyticsManager = analyticsManager,
        )
    }

    // Unlike the main screen, the cashback tab takes no profile repository or market router; it
    // navigates through IOffersRouter and reads partner data from IPartnersRepository.
    viewModel {
        val bonusPlusRepository: IBonusPlusRepository = get()
        val dashboardRepository: IDashboardRepository = get()
        val partnersRepository: IPartnersRepository = get()
        val offersRouter: IOffersRouter = get()
        val analyticsManager: IAnalyticsManager = get()

        CashbackViewModel(
            bonusPlusRepository = bonusPlusRepository,
            dashboardRepository = dashboardRepository,
            partnersRepository = partnersRepository,
            offersRouter = offersRouter,
            analyticsManager = analyticsManager,
        )
    }

    // The coupons tab gets both routers; the market router is handed over under the constructor's
    // own parameter name markerRouter.
    viewModel {
        val bonusPlusRepository: IBonusPlusRepository = get()
        val dashboardRepository: IDashboardRepository = get()
        val couponsRepository: ICouponsRepository = get()
        val offersRouter: IOffersRouter = get()
        val marketRouter: IMarketRouter = get()
        val analyticsManager: IAnalyticsManager = get()

        CouponsViewModel(
            bonusPlusRepository = bonusPlusRepository,
            dashboardRepository = dashboardRepository,
            couponsRepository = couponsRepository,
            offersRouter = offersRouter,
            markerRouter = marketRouter,
            analyticsManager = analyticsManager,
        )
    }

    // The deals and services definitions resolve the same four dependencies, differing only in the
    // ViewModel they construct.
    viewModel {
        val bonusPlusRepository: IBonusPlusRepository = get()
        val dashboardRepository: IDashboardRepository = get()
        val offersRouter: IOffersRouter = get()
        val analyticsManager: IAnalyticsManager = get()

        DealsViewModel(
            bonusPlusRepository = bonusPlusRepository,
            dashboardRepository = dashboardRepository,
            offersRouter = offersRouter,
            analyticsManager = analyticsManager,
        )
    }

    // The raffles tab is the only tab built without IBonusPlusRepository.
    viewModel {
        val dashboardRepository: IDashboardRepository = get()
        val offersRouter: IOffersRouter = get()
        val analyticsManager: IAnalyticsManager = get()

        RafflesViewModel(
            dashboardRepository = dashboardRepository,
            offersRouter = offersRouter,
            analyticsManager = analyticsManager,
        )
    }

    viewModel {
        val bonusPlusRepository: IBonusPlusRepository = get()
        val dashboardRepository: IDashboardRepository = get()
        val offersRouter: IOffersRouter = get()
        val analyticsManager: IAnalyticsManager = get()

        ServicesViewModel(
            bonusPlusRepository = bonusPlusRepository,
            dashboardRepository = dashboardRepository,
            offersRouter = offersRouter,
            analyticsManager = analyticsManager,
        )
    }

    viewModel {
        // These three values are resolved by their plain types Long and Boolean, so the caller
        // must make them available when requesting the ViewModel; both flags share the Boolean
        // type.
        val categoryId: Long = get()
        val isActivateOnly: Boolean = get()
        val isMainCategory: Boolean = get()
        val bonusPlusRepository: IBonusPlusRepository = get()
        val offersRouter: IOffersRouter = get()
        val analyticsManager: IAnalyticsManager = get()

        // isActivateOnly is passed as onlinePartnersSelected and isMainCategory as
        // offlinePartnersSelected, so changing either mapping changes which partner filter starts
        // selected.
        PartnersViewModel(
            id = categoryId,
            onlinePartnersSelected = isActivateOnly,
            offlinePartnersSelected = isMainCategory,
            bonusPlusRepository = bonusPlusRepository,
            offersRouter = offersRouter,
            analyticsManager = analyticsManager,
        )
    }

    viewModel {
        // The heading id and the two lists are resolved by type, and the list of strings named
        // bannerSlides reaches the ViewModel as paymentMethods.
        val couponId: Long = get()
        val couponCategories: List<Long> = get()
        val bannerSlides: List<String> = get()
        val couponsRepository: ICouponsRepository = get()
        val bonusPlusRepository: IBonusPlusRepository = get()
        val offersRouter: IOffersRouter = get()
        val marketRouter: IMarketRouter = get()

        // Unlike the other screens, no analytics manager is passed here, and the market router
        // again goes in as markerRouter.
        CouponsHeadingViewModel(
            headingId = couponId,
            categoryIds = couponCategories,
            paymentMethods = bannerSlides,
            couponsRepository = couponsRepository,
            bonusPlusRepository = bonusPlusRepository,
            offersRouter = offersRouter,
            markerRouter = marketRouter,
        )
    }
}
