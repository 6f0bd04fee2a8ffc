/*
 * Gives Koin the installment purchases screen's presenter; with no dependencies, each invoke
 * simply returns a new instance.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.purchases.InstallmentPurchasesPresenter

internal object InstallmentPurchasesPresenterFactory : (Scope, ParametersHolder) -> InstallmentPurchasesPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentPurchasesPresenter {

        return InstallmentPurchasesPresenter()
    }
}
