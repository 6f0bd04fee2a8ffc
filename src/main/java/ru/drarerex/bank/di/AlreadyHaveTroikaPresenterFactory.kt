/*
 * Creates an AlreadyHaveTroikaPresenter, taking its analytics manager from the given Koin scope.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.troika_bind.already_have_troika.AlreadyHaveTroikaPresenter

/**
 * The (Scope, ParametersHolder) signature matches a Koin definition, so this object itself can be
 * registered as one.
 */
internal object AlreadyHaveTroikaPresenterFactory : Function2<Scope, ParametersHolder, AlreadyHaveTroikaPresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AlreadyHaveTroikaPresenter {
        return AlreadyHaveTroikaPresenter(
            analyticsManager = scope.get()
        )
    }
}
