/*
 * Creates the session-end presenter from two scope-resolved dependencies, the system repository
 * and the analytics manager, passed in that order.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.bank.session_end.SessionEndPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.ISystemRepository

internal object SessionEndPresenterFactory : (Scope, ParametersHolder) -> SessionEndPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): SessionEndPresenter {
        // Each lookup is by type and throws if nothing is bound; the values must stay in the
        // constructor's order.
        val systemRepository: ISystemRepository = scope.get()
        val analyticsManager: IAnalyticsManager = scope.get()

        return SessionEndPresenter(systemRepository, analyticsManager)
    }
}
