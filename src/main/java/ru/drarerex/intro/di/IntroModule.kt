/*
 * Registers the intro feature with Koin: one shared router and a new view model on each request.
 * Every view model takes its screen data from parameters the caller passes and its services from
 * the container.
 */
package ru.drarerex.intro.di

import org.koin.dsl.module
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.IntroSplashScreen
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.routers.IIntroRouter
import ru.drarerex.intro.router.IntroRouter
import ru.drarerex.intro.ui.IntroViewModel
import ru.drarerex.intro.ui.modal.ModalSplashViewModel
import ru.drarerex.intro.ui.model.SlideInfo
import ru.drarerex.intro.ui.screen.ScreenSplashViewModel

val introModule = module {
    // Lives for the whole container; IntroRouter has no fields, so one instance can serve every
    // caller.
    single<IIntroRouter>() { IntroRouter() }

    // Parameters are looked up by type, so callers must pass both an IntroScreen and an
    // IntroSplashScreen.
    factory<IntroViewModel>() { parameters ->
        IntroViewModel(
            parameters.get<IntroScreen>(),
            parameters.get<IntroSplashScreen>(),
            get<IIntroRepository>(),
            get<IHomeRouter>()
        )
    }

    factory<ScreenSplashViewModel>() { parameters ->
        ScreenSplashViewModel(
            parameters.get<SlideInfo>(),
            get<IIntroRepository>(),
            get<IAnalyticsManager>()
        )
    }

    factory<ModalSplashViewModel>() { parameters ->
        ModalSplashViewModel(
            parameters.get<IntroSplashScreen>(),
            get<IIntroRepository>(),
            get<IAnalyticsManager>()
        )
    }
}
