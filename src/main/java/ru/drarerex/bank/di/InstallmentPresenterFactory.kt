/*
 * Supplies the installment payment presenter; it has no dependencies, so invoke constructs one
 * without reading the scope.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.InstallmentPresenter

internal object InstallmentPresenterFactory : (Scope, ParametersHolder) -> InstallmentPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentPresenter {

        return InstallmentPresenter()
    }
}
