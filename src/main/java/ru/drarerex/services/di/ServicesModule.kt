/*
 * Declares the services feature's Koin bindings: a single router, presenters created anew on each
 * request, and view models. Some view models take their first argument from parameters passed in
 * by the caller.
 */
package ru.drarerex.services.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ru.drarerex.core.routers.IServicesRouter
import ru.drarerex.services.router.ServicesRouter
import ru.drarerex.services.ui.add_troika.AddTroikaViewModel
import ru.drarerex.services.ui.code_payment.CodePaymentPresenter
import ru.drarerex.services.ui.color_chooser.ColorChooserViewModel
import ru.drarerex.services.ui.edit_troika.EditTroikaViewModel
import ru.drarerex.services.ui.gorod_card.GorodCardViewModel
import ru.drarerex.services.ui.replenish_operations.ReplenishOperationDetailsViewModel
import ru.drarerex.services.ui.replenish_operations.ReplenishOperationsViewModel
import ru.drarerex.services.ui.travel_history.TravelHistoryPresenter
import ru.drarerex.services.ui.troika.TroikaViewModel
import ru.drarerex.services.ui.troika_cards_modal.TroikaCardsViewModel

val servicesModule = module {
    single<IServicesRouter> { ServicesRouter() }
    // factory gives each injection its own presenter, and the four get() calls resolve constructor
    // arguments by type.
    factory { CodePaymentPresenter(get(), get(), get(), get()) }
    factory { TravelHistoryPresenter(get(), get()) }
    // params.get() takes the first caller-supplied parameter, so the requesting screen must pass
    // it. The other six arguments come from the graph.
    viewModel { params ->
        TroikaViewModel(
            params.get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    viewModel { ColorChooserViewModel(get()) }
    viewModel { params ->
        TroikaCardsViewModel(
            params.get(),
            get(),
            get()
        )
    }
    viewModel { AddTroikaViewModel(get(), get()) }
    viewModel { params -> EditTroikaViewModel(params.get(), get()) }
    // viewModelOf resolves every constructor argument from the graph, so callers pass no
    // parameters.
    viewModelOf(::GorodCardViewModel)
    viewModelOf(::ReplenishOperationsViewModel)
    viewModel { params ->
        ReplenishOperationDetailsViewModel(
            params.get(),
            get()
        )
    }
}
