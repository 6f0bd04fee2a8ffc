/*
 * Builds the presenter for a single current installment's detail screen, giving it the bank
 * repository taken from the Koin scope on each call.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.current_installment.detail.CurrentInstallmentDetailPresenter
import ru.drarerex.core.repositories.IBankRepository

internal object CurrentInstallmentDetailPresenterFactory :
    (Scope, ParametersHolder) -> CurrentInstallmentDetailPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): CurrentInstallmentDetailPresenter {
        // Koin resolves this by type and throws if no IBankRepository is bound.
        val bankRepository: IBankRepository = scope.get()

        return CurrentInstallmentDetailPresenter(bankRepository)
    }
}
