/*
 * Builds the presenter for the installment success screen, giving it the analytics manager
 * resolved from the Koin scope each time it is invoked.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success.InstallmentExecutedSuccessPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal object InstallmentExecutedSuccessPresenterFactory :
    (Scope, ParametersHolder) -> InstallmentExecutedSuccessPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentExecutedSuccessPresenter {
        // Koin resolves this by type and throws if no IAnalyticsManager is registered.
        val analyticsManager: IAnalyticsManager = scope.get()

        return InstallmentExecutedSuccessPresenter(analyticsManager)
    }
}
