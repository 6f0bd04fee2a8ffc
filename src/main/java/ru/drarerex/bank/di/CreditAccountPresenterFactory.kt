/*
 * Creates a CreditAccountPresenter with its bank repository, system repository and analytics
 * manager each resolved from the Koin scope by constructor parameter type.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.credit_account.CreditAccountPresenter

internal object CreditAccountPresenterFactory : Function2<Scope, ParametersHolder, CreditAccountPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreditAccountPresenter {
        return CreditAccountPresenter(
            bankRepository = scope.get(),
            systemRepository = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
