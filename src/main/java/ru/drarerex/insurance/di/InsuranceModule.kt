/*
 * A Koin module that provides one shared InsuranceRouter as IInsuranceRouter. It makes a new
 * InsurancePresenter on every request.
 */
package ru.drarerex.insurance.di

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.drarerex.core.routers.IInsuranceRouter
import ru.drarerex.insurance.router.InsuranceRouter
import ru.drarerex.insurance.ui.InsurancePresenter

val insuranceModule: Module = module {
    single<IInsuranceRouter> { InsuranceRouter() }

    // Koin resolves both constructor arguments by type from the graph.
    factory { InsurancePresenter(get(), get()) }
}
