/*
 * Builds the result screen's presenter, taking its analytics manager from the Koin scope so that
 * each invoke yields a new presenter with that dependency.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.result.ResultPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal object ResultPresenterFactory : (Scope, ParametersHolder) -> ResultPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): ResultPresenter {
        val analyticsManager: IAnalyticsManager = scope.get()

        return ResultPresenter(analyticsManager)
    }
}
