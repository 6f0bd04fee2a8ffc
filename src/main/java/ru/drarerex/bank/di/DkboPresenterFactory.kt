/*
 * Creates a DkboPresenter from two dependencies resolved out of the Koin scope: the system
 * repository and the analytics manager.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.dkbo.DkboPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.ISystemRepository

internal object DkboPresenterFactory : (Scope, ParametersHolder) -> DkboPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): DkboPresenter {
        // This is resolved first and passed first, ahead of the analytics manager, matching
        // DkboPresenter's parameter order.
        val systemRepository: ISystemRepository = scope.get()
        val analyticsManager: IAnalyticsManager = scope.get()

        return DkboPresenter(systemRepository, analyticsManager)
    }
}
