/*
 * Koin module for Moneta: one shared router bound to IMonetaRouter, plus form and result view
 * models.
 */
package ru.drarerex.moneta.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drarerex.core.routers.IMonetaRouter
import ru.drarerex.moneta.router.MonetaRouter
import ru.drarerex.moneta.ui.form_mvvm.MonetaFormViewModel
import ru.drarerex.moneta.ui.result_mvvm.MonetaResultViewModel

val monetaModule = module {
    single<IMonetaRouter> { MonetaRouter() }
    // get() resolves the form view model's constructor argument by type from the Koin container,
    // so callers pass no parameters.
    viewModel { MonetaFormViewModel(get()) }
    // The MonetaInformation is passed in as a definition parameter
    viewModel { params -> MonetaResultViewModel(params.get()) }
}
