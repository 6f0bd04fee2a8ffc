/*
 * Creates the presenter for the second installment step, resolving its bank repository and
 * analytics manager from the Koin scope by parameter type.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.InstallmentStepTwoPresenter

internal object InstallmentStepTwoPresenterFactory : Function2<Scope, ParametersHolder, InstallmentStepTwoPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InstallmentStepTwoPresenter {
        // A missing definition for either dependency makes get() throw here.
        return InstallmentStepTwoPresenter(
            bankRepository = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
