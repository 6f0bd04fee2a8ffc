/*
 * Koin module that wires the Troika replenish feature. It registers one shared router under its
 * interface and three calculation use cases that are built anew on each request. Each screen's
 * view model is built from values the caller passes at creation time plus dependencies that get()
 * resolves from this container.
 */
package ru.drarerex.troika_replenish.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.troika_replenish.router.TroikaReplenishRouter
import ru.drarerex.troika_replenish.ui.how_write.HowToWriteReplenishViewModel
import ru.drarerex.troika_replenish.ui.information.InformationViewModel
import ru.drarerex.troika_replenish.ui.nfc.NfcViewModel
import ru.drarerex.troika_replenish.ui.nfc_result.ResultViewModel
import ru.drarerex.troika_replenish.ui.replenish_result.SuccessReplenishViewModel
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishViewModel
import ru.drarerex.troika_replenish.ui.troika_replenish.payments.PaymentsViewModel
import ru.drarerex.troika_replenish.ui.web_payment.WebPaymentViewModel
import ru.drarerex.troika_replenish.ui.writing_methods.WritingMethodsViewModel
import ru.drarerex.troika_replenish.use_case.CalculateAmountHelperUseCase
import ru.drarerex.troika_replenish.use_case.CalculateCashbackUseCase
import ru.drarerex.troika_replenish.use_case.CalculateChipsUseCase

val troikaReplenishModule = module {
    // Bound as the interface type, so injectors must ask for ITroikaReplenishRouter; one instance
    // is kept for the container's lifetime.
    single<ITroikaReplenishRouter> { TroikaReplenishRouter() }

    // factory gives a new use case on every resolution, so two view models never get the same
    // instance.
    factory { CalculateCashbackUseCase() }
    factory { CalculateChipsUseCase() }
    factory { CalculateAmountHelperUseCase() }

    // The first constructor argument is optional: getOrNull yields null when the caller passes
    // nothing usable for it.
    viewModel { params ->
        WritingMethodsViewModel(
            params.getOrNull(),
            get(),
            get()
        )
    }
    // Both arguments are required call-site parameters; creating this view model without them
    // fails at resolution.
    viewModel { params ->
        InformationViewModel(params.get(), params.get())
    }
    viewModel { params ->
        ResultViewModel(
            params.get()
        )
    }
    viewModel { params ->
        WebPaymentViewModel(
            params.get()
        )
    }
    viewModel { params ->
        HowToWriteReplenishViewModel(
            params.get(),
            get()
        )
    }
    // Destructuring casts the first two call-site parameters to String, so callers must pass the
    // product id first and the date second.
    viewModel { (productId: String, date: String) ->
        PaymentsViewModel(
            productId,
            date,
            get(),
            get()
        )
    }
    // The four call-site parameters are read by position and cast, so callers must pass them in
    // exactly this order and type. The Troika number and the card tag uid may be null.
    viewModel { (id: Long?, number: String?, paymentType: TroikaReplenishPaymentType, flag: Boolean) ->
        TroikaReplenishViewModel(
            id,
            number,
            paymentType,
            flag,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Every constructor argument is supplied by Koin through the constructor reference rather than
    // being listed here.
    viewModelOf(::NfcViewModel)
    // All four call-site values may be omitted and arrive as null; only the last argument comes
    // from the container.
    viewModel { params ->
        SuccessReplenishViewModel(
            params.getOrNull(),
            params.getOrNull(),
            params.getOrNull(),
            params.getOrNull(),
            get()
        )
    }
}
