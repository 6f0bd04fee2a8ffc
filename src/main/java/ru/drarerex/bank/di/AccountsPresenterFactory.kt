/*
 * Builds an AccountsPresenter whose bank repository and analytics manager come from the Koin scope
 * passed in, each looked up by its parameter type.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.accounts.AccountsPresenter

internal object AccountsPresenterFactory : Function2<Scope, ParametersHolder, AccountsPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountsPresenter {
        return AccountsPresenter(
            bankRepository = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
