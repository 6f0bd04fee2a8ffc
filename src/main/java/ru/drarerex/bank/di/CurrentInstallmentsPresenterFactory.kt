/*
 * Builds the presenter for the current installments list, passing in the bank repository resolved
 * from the Koin scope.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.current_installment.installments.CurrentInstallmentsPresenter
import ru.drarerex.core.repositories.IBankRepository

internal object CurrentInstallmentsPresenterFactory :
    (Scope, ParametersHolder) -> CurrentInstallmentsPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): CurrentInstallmentsPresenter {
        // Koin looks this up by type and fails if no IBankRepository definition exists.
        val bankRepository: IBankRepository = scope.get()

        return CurrentInstallmentsPresenter(bankRepository)
    }
}
