/*
 * Creates a CurrentAccountPresenter, resolving bank repository, system repository and analytics
 * manager from the Koin scope; the type each get() returns is inferred from its constructor
 * parameter.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.current_account.CurrentAccountPresenter

internal object CurrentAccountPresenterFactory : Function2<Scope, ParametersHolder, CurrentAccountPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CurrentAccountPresenter {
        return CurrentAccountPresenter(
            bankRepository = scope.get(),
            systemRepository = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
