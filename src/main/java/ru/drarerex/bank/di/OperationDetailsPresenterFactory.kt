/*
 * Creates an OperationDetailsPresenter, taking its bank repository from the given Koin scope by
 * type.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.operation_detail.OperationDetailsPresenter

internal object OperationDetailsPresenterFactory : Function2<Scope, ParametersHolder, OperationDetailsPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OperationDetailsPresenter {
        // Resolution happens on every call, so each new presenter asks the scope again.
        return OperationDetailsPresenter(
                bankRepository = scope.get()
        )
    }
}
