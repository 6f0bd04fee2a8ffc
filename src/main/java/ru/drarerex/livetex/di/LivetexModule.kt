package ru.drarerex.livetex.di

import c30.b_2

import o20.e_2

import r20.h_2

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.ILivetexRouter
import ru.drarerex.livetex.router.LivetexRouter
import ru.drarerex.livetex.ui.LivetexPresenter

import t20.a_2

import y20.d_2

val livetexModule: a_2 = b_2.b {

    // Router: a single instance bound to its interface
    val routerDefinition: (a30.b_2, w20.a_2) -> ILivetexRouter = { _, _ -> LivetexRouter() }
    // Keyed by ILivetexRouter with no qualifier, so lookups must ask for the interface type.
    val routerBean = o20.b_2(
        d_2.e.a(),
        ILivetexRouter::class,
        null,
        routerDefinition,
        o20.d_2.Singleton,
        emptyList()
    )
    val routerFactory = h_2(routerBean)
    f(routerFactory)
    if (e()) {
        h(routerFactory)
    }
    e_2(this, routerFactory)

    // Presenter: a new instance on every request
    val presenterDefinition: (a30.b_2, w20.a_2) -> LivetexPresenter = { scope, _ ->
        LivetexPresenter(
            profileRepository = scope.e(IProfileRepository::class, null, null),
            analyticsManager = scope.e(IAnalyticsManager::class, null, null),
            fileManager = scope.e(IFileManager::class, null, null),
            appInfo = scope.e(AppInfo::class, null, null)
        )
    }
    val presenterBean = o20.b_2(
        d_2.e.a(),
        LivetexPresenter::class,
        null,
        presenterDefinition,
        o20.d_2.Factory,
        emptyList()
    )
    val presenterFactory = r20.a_2(presenterBean)
    f(presenterFactory)
    e_2(this, presenterFactory)
}
