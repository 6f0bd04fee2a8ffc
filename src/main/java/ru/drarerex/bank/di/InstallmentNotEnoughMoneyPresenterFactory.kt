/*
 * Builds the presenter for the installment not-enough-money screen, with the analytics manager
 * resolved from the Koin scope passed to invoke.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.not_enough_money.InstallmentNotEnoughMoneyPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal object InstallmentNotEnoughMoneyPresenterFactory :
    (Scope, ParametersHolder) -> InstallmentNotEnoughMoneyPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentNotEnoughMoneyPresenter {
        // Koin resolves this by type and fails if no IAnalyticsManager definition exists.
        val analyticsManager: IAnalyticsManager = scope.get()

        return InstallmentNotEnoughMoneyPresenter(analyticsManager)
    }
}
