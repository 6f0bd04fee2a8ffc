/*
 * Creates a LandingPresenter whose only dependency, the analytics manager, is resolved from the
 * Koin scope.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.landing.LandingPresenter

internal object LandingPresenterFactory : Function2<Scope, ParametersHolder, LandingPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LandingPresenter {
        return LandingPresenter(
            analyticsManager = scope.get()
        )
    }
}
