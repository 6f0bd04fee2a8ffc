/*
 * A Koin module that registers the Livetex router and presenter. The presenter's dependencies are
 * looked up with get() when it is built, so they must be declared in other loaded modules, or Koin
 * fails at that moment.
 */
package ru.drarerex.livetex.di

import org.koin.dsl.module

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.ILivetexRouter
import ru.drarerex.livetex.router.LivetexRouter
import ru.drarerex.livetex.ui.LivetexPresenter

import org.koin.core.module.Module

val livetexModule: Module = module {

    // Router: a single instance bound to its interface
    single<ILivetexRouter> { LivetexRouter() }

    // Presenter: a new instance on every request
    factory {
        // All four dependencies are resolved anew each time a presenter is created.
        LivetexPresenter(
            profileRepository = get<IProfileRepository>(),
            analyticsManager = get<IAnalyticsManager>(),
            fileManager = get<IFileManager>(),
            appInfo = get<AppInfo>()
        )
    }
}
