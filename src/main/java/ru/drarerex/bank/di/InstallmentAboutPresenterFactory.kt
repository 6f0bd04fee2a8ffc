/*
 * Supplies the installment about screen's presenter; with no dependencies, each invoke just
 * constructs a new instance.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.InstallmentAboutPresenter

internal object InstallmentAboutPresenterFactory : (Scope, ParametersHolder) -> InstallmentAboutPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentAboutPresenter {
        return InstallmentAboutPresenter()
    }
}
