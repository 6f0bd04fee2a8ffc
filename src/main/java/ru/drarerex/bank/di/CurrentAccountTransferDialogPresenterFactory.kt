/*
 * Creates a CurrentAccountTransferDialogPresenter with the analytics manager taken from the Koin
 * scope.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.current_account.transfer_dialog.CurrentAccountTransferDialogPresenter

/**
 * As a Function2 of scope and parameters, the object fits where Koin expects a definition lambda.
 */
internal object CurrentAccountTransferDialogPresenterFactory : Function2<Scope, ParametersHolder, CurrentAccountTransferDialogPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CurrentAccountTransferDialogPresenter {
        return CurrentAccountTransferDialogPresenter(
            analyticsManager = scope.get()
        )
    }
}
