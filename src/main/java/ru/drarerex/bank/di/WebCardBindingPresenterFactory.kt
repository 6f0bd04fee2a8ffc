/*
 * Creates a WebCardBindingPresenter, resolving its profile repository and analytics manager from
 * the given Koin scope by parameter type.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.landing.web_card_binding.WebCardBindingPresenter

internal object WebCardBindingPresenterFactory : Function2<Scope, ParametersHolder, WebCardBindingPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WebCardBindingPresenter {
        // The parameter holder is not read here.
        return WebCardBindingPresenter(
            profileRepository = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
