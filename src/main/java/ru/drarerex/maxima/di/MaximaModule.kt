/*
 * Koin module for the maxima feature: one shared router behind IMaximaRouter, and view models
 * built by constructor reference, except InformationViewModel, which takes its single argument
 * from the parameters passed when it is resolved.
 */
package ru.drarerex.maxima.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ru.drarerex.core.routers.IMaximaRouter
import ru.drarerex.maxima.router.MaximaRouter
import ru.drarerex.maxima.ui.MaximaViewModel
import ru.drarerex.maxima.ui.confirm.ConfirmViewModel
import ru.drarerex.maxima.ui.info.InfoViewModel
import ru.drarerex.maxima.ui.information.InformationViewModel

val maximaModule = module {
    single<IMaximaRouter> { MaximaRouter() }

    viewModelOf(::MaximaViewModel)

    viewModelOf(::InfoViewModel)

    viewModelOf(::ConfirmViewModel)

    viewModel { params -> InformationViewModel(params.get()) }
}
