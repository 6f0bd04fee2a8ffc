/*
 * Assembles the chat presenter from three collaborators resolved out of the Koin scope: chat
 * repository, analytics manager and file manager.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.chat.ChatPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.repositories.IBankChatRepository

internal object ChatPresenterFactory : (Scope, ParametersHolder) -> ChatPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): ChatPresenter {
        // Each dependency is resolved separately by type and passed by position, so this order
        // must match ChatPresenter's constructor.
        val bankChatRepository: IBankChatRepository = scope.get()
        val analyticsManager: IAnalyticsManager = scope.get()
        val fileManager: IFileManager = scope.get()

        return ChatPresenter(bankChatRepository, analyticsManager, fileManager)
    }
}
