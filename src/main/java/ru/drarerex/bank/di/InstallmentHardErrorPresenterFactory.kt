/*
 * Creates the installment hard-error screen's presenter, injecting the analytics manager that the
 * Koin scope supplies on each call.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.hard_error.InstallmentHardErrorPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal object InstallmentHardErrorPresenterFactory :
    (Scope, ParametersHolder) -> InstallmentHardErrorPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentHardErrorPresenter {
        // Koin looks this up by type and throws when no IAnalyticsManager is bound.
        val analyticsManager: IAnalyticsManager = scope.get()

        return InstallmentHardErrorPresenter(analyticsManager)
    }
}
