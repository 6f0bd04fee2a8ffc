/*
 * Supplies the current installment screen's presenter; it takes no dependencies, so invoke returns
 * a newly constructed one without using the scope.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.current_installment.CurrentInstallmentPresenter

internal object CurrentInstallmentPresenterFactory :
    (Scope, ParametersHolder) -> CurrentInstallmentPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): CurrentInstallmentPresenter {

        return CurrentInstallmentPresenter()
    }
}
