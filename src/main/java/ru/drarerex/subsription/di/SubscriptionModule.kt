/*
 * Registers the subscription feature with Koin: one shared router and a set of screen view models,
 * each created fresh on every request. Constructor values taken with it.get() come from parameters
 * the caller passes when it requests the view model, while plain get() calls resolve other
 * registrations from the Koin graph. A request that leaves out a required parameter fails when the
 * view model is created.
 */
package ru.drarerex.subsription.di

import org.koin.dsl.module
import ru.drarerex.core.routers.ISubscriptionRouter
import ru.drarerex.subsription.router.SubscriptionRouter
import ru.drarerex.subsription.ui.SubscriptionViewModel
import ru.drarerex.subsription.ui.cancel_confirm.CancelConfirmViewModel
import ru.drarerex.subsription.ui.cancel_form.CancelFormViewModel
import ru.drarerex.subsription.ui.information.InformationViewModel
import ru.drarerex.subsription.ui.managment.ManagementViewModel
import ru.drarerex.subsription.ui.new_payment.NewPaymentViewModel
import ru.drarerex.subsription.ui.payments.PaymentsViewModel
import ru.drarerex.subsription.ui.settings.SettingsViewModel
import ru.drarerex.subsription.ui.subscribe_confirm.SubscribeConfirmationViewModel
import ru.drarerex.subsription.ui.yookassa.YooKassaViewModel

val subscriptionModule = module {
    // Bound to the core interface, so other features can navigate here without seeing the concrete
    // router; single keeps one instance for the whole graph.
    single<ISubscriptionRouter> {
        SubscriptionRouter()
    }

    // Registered as a factory rather than a single, so each screen gets its own view model state.
    factory {
        SubscriptionViewModel(
            isAutoStart = it.get(),
            subscriptionRepository = get(),
            couponsRepository = get(),
            marketRouter = get(),
            offersRouter = get(),
            analyticsManager = get(),
        )
    }

    factory {
        ManagementViewModel()
    }

    factory {
        SettingsViewModel(
            subscriptionRepository = get(),
            analyticsManager = get(),
        )
    }

    factory {
        InformationViewModel(
            information = it.get(),
        )
    }

    factory {
        NewPaymentViewModel(
            metadata = it.get(),
        )
    }

    factory {
        CancelConfirmViewModel(
            cancelConfirm = it.get(),
        )
    }

    factory {
        CancelFormViewModel(
            subscriptionCancelForm = it.get(),
        )
    }

    factory {
        PaymentsViewModel(
            subscriptionRepository = get(),
        )
    }

    factory {
        SubscribeConfirmationViewModel(
            modal = it.get(),
            subscriptionRepository = get(),
        )
    }

    // Takes three parameters from the caller; only the analytics manager comes from the graph.
    factory {
        YooKassaViewModel(
            url = it.get(),
            successUrls = it.get(),
            returnUrls = it.get(),
            analyticsManager = get(),
        )
    }
}
