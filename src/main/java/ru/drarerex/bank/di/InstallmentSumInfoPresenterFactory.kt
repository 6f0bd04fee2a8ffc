/*
 * Supplies the presenter for the installment sum info screen; it takes no dependencies, so invoke
 * returns a freshly constructed one.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.sum_info.InstallmentSumInfoPresenter

internal object InstallmentSumInfoPresenterFactory :
    (Scope, ParametersHolder) -> InstallmentSumInfoPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentSumInfoPresenter {

        return InstallmentSumInfoPresenter()
    }
}
