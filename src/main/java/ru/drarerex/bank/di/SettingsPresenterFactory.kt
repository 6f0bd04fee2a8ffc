/*
 * Creates a SettingsPresenter whose analytics manager comes from the given Koin scope.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.settings.SettingsPresenter

internal object SettingsPresenterFactory : Function2<Scope, ParametersHolder, SettingsPresenter> {

    /**
     * Each call constructs a new presenter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SettingsPresenter {
        return SettingsPresenter(
            analyticsManager = scope.get()
        )
    }
}
