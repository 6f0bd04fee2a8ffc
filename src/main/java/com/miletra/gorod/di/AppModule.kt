/*
 * Declares the Koin dependency graph: shared singletons for app metadata and the top-level router,
 * plus recipes for presenters and view models whose constructor arguments are resolved from other
 * modules with get(). Entries that need per-call data read it with params.get(), so callers must
 * pass those values as Koin parameters when injecting.
 */
package com.miletra.gorod.di

import com.miletra.gorod.routers.AppRouter
import com.miletra.gorod.ui.deeplink.DeepLinkViewModel
import com.miletra.gorod.ui.intro.IntroViewModel
import com.miletra.gorod.ui.intro.error_dialog.ErrorDialogViewModel
import com.miletra.gorod.ui.intro.system_info.SystemInfoViewModel
import com.miletra.gorod.ui.main.MainPresenter
import com.miletra.gorod.ui.nfc.NfcViewModel
import com.miletra.gorod.ui.push.PushViewModel
import com.miletra.gorod.ui.splash.SplashPresenter
import com.miletra.gorod.ui.widget.WidgetViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.routers.IAppRouter

val appModule = module {
    // One AppInfo instance is shared across the whole container, built from fixed version values.
    single { AppInfo(versionCode = 242, versionName = "8.3.0") }
    // The binding is registered under the interface type, so consumers must ask for IAppRouter.
    // The concrete AppRouter type is not bound.
    single<IAppRouter> { AppRouter() }
    // A factory builds a new presenter on every injection, so no state carries over between
    // screens. Each named argument must be resolvable from a loaded module, or creation fails at
    // runtime.
    factory {
        MainPresenter(
            authRepository = get(),
            profileRepository = get(),
            introRepository = get(),
            systemRepository = get(),
            ratingRepository = get(),
            troikaRepository = get(),
            firebaseManager = get(),
            analyticsManager = get(),
            locationManager = get(),
            maximaRouter = get(),
            leClickRouter = get(),
            offersRouter = get(),
            marketRouter = get(),
            goodsRouter = get(),
            troikaConfirmationRouter = get(),
            troikaReplenishRouter = get(),
            onboardingRouter = get(),
            promoCodeRouter = get(),
            profileRouter = get(),
            ratingRouter = get(),
            servicesRouter = get(),
            subscriptionRouter = get(),
            expiringBonusesRouter = get(),
            helpRouter = get(),
            widgetManager = get(),
            favouriteRouter = get(),
            appUpdateManager = get(),
            homeRouter = get(),
            facilitiesRouter = get(),
            bonusPlusRouter = get()
        )
    }
    factory {
        SplashPresenter(
            systemRepository = get(),
            statisticsRepository = get(),
            firebaseManager = get(),
            analyticsManager = get(),
            preferences = get()
        )
    }
    factory {
        DeepLinkViewModel(
            preferences = get()
        )
    }
    // The type comes from the caller's parametersOf, and injecting without it makes resolution
    // throw.
    factory { params ->
        ErrorDialogViewModel(
            type = params.get()
        )
    }
    // The viewModel entry keeps the instance in the Android ViewModelStore, so it survives
    // configuration changes, unlike the factory entries.
    viewModel {
        IntroViewModel(
            gorodAction = get(),
            intoRepository = get(),
            preferences = get(),
            locationManager = get(),
            systemRepository = get(),
            analyticsManager = get(),
            appUpdateManager = get()
        )
    }
    factory { params ->
        SystemInfoViewModel(
            modal = params.get()
        )
    }
    // Only gorodAction comes from the caller's parameters, while preferences and analytics come
    // from the container.
    factory { params ->
        PushViewModel(
            gorodAction = params.get(),
            preferences = get(),
            analyticsManager = get()
        )
    }
    factory { params ->
        WidgetViewModel(
            gorodAction = params.get(),
            preferences = get(),
            analyticsManager = get()
        )
    }
    viewModel {
        NfcViewModel(
            preferences = get()
        )
    }
}
