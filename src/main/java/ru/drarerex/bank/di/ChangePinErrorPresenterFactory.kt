/*
 * Gives Koin a change-PIN error presenter; it has no dependencies, so invoke builds a fresh one
 * without reading the scope.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.settings.change_pin.error.ChangePinErrorPresenter

internal object ChangePinErrorPresenterFactory : (Scope, ParametersHolder) -> ChangePinErrorPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): ChangePinErrorPresenter {

        return ChangePinErrorPresenter()
    }
}
