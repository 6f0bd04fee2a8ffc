/*
 * Registers with Koin one shared router bound to IFacilitiesRouter and a factory for the
 * facilities view model.
 */
@file:JvmName("FacilitiesModuleKt")

package ru.drarerex.facilities.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drarerex.core.routers.IFacilitiesRouter
import ru.drarerex.facilities.FacilitiesViewModel
import ru.drarerex.facilities.router.FacilitiesRouter

val facilitiesModule = module {
    single<IFacilitiesRouter> { FacilitiesRouter() }
    // Both arguments are resolved by type from the Koin graph, so each needs a definition in a
    // loaded module.
    viewModel { FacilitiesViewModel(get(), get()) }
}
