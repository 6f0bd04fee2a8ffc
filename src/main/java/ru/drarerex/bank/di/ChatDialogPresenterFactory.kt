/*
 * Creates a ChatDialogPresenter through its no-argument constructor, so neither the scope nor the
 * parameters are read.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.chat.chat_dialog.ChatDialogPresenter

internal object ChatDialogPresenterFactory : Function2<Scope, ParametersHolder, ChatDialogPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChatDialogPresenter {
        return ChatDialogPresenter()
    }
}
