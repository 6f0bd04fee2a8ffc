/*
 * Creates a TroikaBindPresenter with the analytics manager resolved from the Koin scope passed in.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.troika_bind.TroikaBindPresenter

internal object TroikaBindPresenterFactory : Function2<Scope, ParametersHolder, TroikaBindPresenter> {
    /**
     * Every call builds a fresh instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TroikaBindPresenter {
        return TroikaBindPresenter(
            analyticsManager = scope.get()
        )
    }
}
