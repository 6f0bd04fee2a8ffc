/*
 * Creates a CreditAccountTransferDialogPresenter, resolving its analytics manager from the given
 * Koin scope; only the scope supplies the dependency, not the parameter holder.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.credit_account.transer_dialog.CreditAccountTransferDialogPresenter

internal object CreditAccountTransferDialogPresenterFactory : Function2<Scope, ParametersHolder, CreditAccountTransferDialogPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreditAccountTransferDialogPresenter {
        return CreditAccountTransferDialogPresenter(
            analyticsManager = scope.get()
        )
    }
}
