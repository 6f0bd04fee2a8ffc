/*
 * Creates the presenter for the first installment step, resolving its bank repository and
 * analytics manager from the Koin scope by parameter type.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.InstallmentStepOnePresenter

internal object InstallmentStepOnePresenterFactory : Function2<Scope, ParametersHolder, InstallmentStepOnePresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InstallmentStepOnePresenter {
        // A missing definition for either dependency makes get() throw here.
        return InstallmentStepOnePresenter(
            bankRepository = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
