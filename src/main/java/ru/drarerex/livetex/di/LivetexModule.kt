package ru.drarerex.livetex.di

import org.koin.dsl.module

import org.koin.core.definition.KoinDefinition

import org.koin.core.instance.SingleInstanceFactory

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.ILivetexRouter
import ru.drarerex.livetex.router.LivetexRouter
import ru.drarerex.livetex.ui.LivetexPresenter

import org.koin.core.module.Module

import org.koin.core.registry.ScopeRegistry

val livetexModule: Module = module {

    // Router: a single instance bound to its interface
    val routerDefinition: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ILivetexRouter = { _, _ -> LivetexRouter() }
    // Keyed by ILivetexRouter with no qualifier, so lookups must ask for the interface type.
    val routerBean = org.koin.core.definition.BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ILivetexRouter::class,
        null,
        routerDefinition,
        org.koin.core.definition.Kind.Singleton,
        emptyList()
    )
    val routerFactory = SingleInstanceFactory(routerBean)
    indexPrimaryType(routerFactory)
    if (_createdAtStart) {
        prepareForCreationAtStart(routerFactory)
    }
    KoinDefinition(this, routerFactory)

    // Presenter: a new instance on every request
    val presenterDefinition: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> LivetexPresenter = { scope, _ ->
        LivetexPresenter(
            profileRepository = scope.get(IProfileRepository::class, null, null),
            analyticsManager = scope.get(IAnalyticsManager::class, null, null),
            fileManager = scope.get(IFileManager::class, null, null),
            appInfo = scope.get(AppInfo::class, null, null)
        )
    }
    val presenterBean = org.koin.core.definition.BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        LivetexPresenter::class,
        null,
        presenterDefinition,
        org.koin.core.definition.Kind.Factory,
        emptyList()
    )
    val presenterFactory = org.koin.core.instance.FactoryInstanceFactory(presenterBean)
    indexPrimaryType(presenterFactory)
    KoinDefinition(this, presenterFactory)
}
