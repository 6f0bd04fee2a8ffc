/*
 * Builds the installment soft-error screen's presenter, injecting the analytics manager resolved
 * from the Koin scope every time it is invoked.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.soft_error.InstallmentSoftErrorPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal object InstallmentSoftErrorPresenterFactory :
    (Scope, ParametersHolder) -> InstallmentSoftErrorPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentSoftErrorPresenter {
        // Koin looks this up by type and throws if no IAnalyticsManager is registered.
        val analyticsManager: IAnalyticsManager = scope.get()

        return InstallmentSoftErrorPresenter(analyticsManager)
    }
}
