/*
 * Builds the Koin module for the expiring-bonuses feature: one shared router bound to its
 * interface, plus a view model factory for each screen. Repository and analytics dependencies are
 * resolved with get() when a view model is created, so they must be declared in a loaded module by
 * then. Only the information view model also takes a caller-supplied parameter.
 */
package ru.drarerex.expiring_bonuses.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.drarerex.core.model.network.Information
import ru.drarerex.core.routers.IExpiredBonusesRouter
import ru.drarerex.expiring_bonuses.router.ExpiredBonusesRouter
import ru.drarerex.expiring_bonuses.ui.ExpiringBonusesViewModel
import ru.drarerex.expiring_bonuses.ui.change_phone.ChangePhoneViewModel
import ru.drarerex.expiring_bonuses.ui.confirmation.ConfirmationViewModel
import ru.drarerex.expiring_bonuses.ui.information.InformationViewModel
import ru.drarerex.expiring_bonuses.ui.management.ManagementViewModel

val expiringBonusesModule = module {
    // Declared with single, so every request for IExpiredBonusesRouter receives the same router
    // instance.
    single<IExpiredBonusesRouter> { ExpiredBonusesRouter() }

    viewModel { ExpiringBonusesViewModel() }

    viewModel {
        ManagementViewModel(
            expiringBonusesRepository = get(),
            analyticsManager = get()
        )
    }

    viewModel {
        ChangePhoneViewModel(
            expiringBonusesRepository = get()
        )
    }

    // The information to show is passed in as a definition parameter
    viewModel { parameters ->
        InformationViewModel(parameters.get<Information>())
    }

    viewModel {
        ConfirmationViewModel(
            expiringBonusesRepository = get(),
            analyticsManager = get()
        )
    }
}
