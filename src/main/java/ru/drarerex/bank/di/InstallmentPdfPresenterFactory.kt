/*
 * Creates the installment PDF presenter, giving it the bank repository pulled from the Koin scope
 * on each invoke.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.InstallmentPdfPresenter
import ru.drarerex.core.repositories.IBankRepository

internal object InstallmentPdfPresenterFactory : (Scope, ParametersHolder) -> InstallmentPdfPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentPdfPresenter {
        // Koin resolves this by type and throws if no IBankRepository is bound.
        val bankRepository: IBankRepository = scope.get()

        return InstallmentPdfPresenter(bankRepository)
    }
}
