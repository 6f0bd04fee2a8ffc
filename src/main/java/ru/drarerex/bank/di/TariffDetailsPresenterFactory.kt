/*
 * Creates a TariffDetailsPresenter, taking its bank repository from the given Koin scope by
 * parameter type.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.product_details.tariff_details.TariffDetailsPresenter

internal object TariffDetailsPresenterFactory : Function2<Scope, ParametersHolder, TariffDetailsPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TariffDetailsPresenter {
        // The call throws if the scope holds no matching definition.
        return TariffDetailsPresenter(
            bankRepository = scope.get()
        )
    }
}
