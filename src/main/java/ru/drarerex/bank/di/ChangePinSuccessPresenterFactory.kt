/*
 * Supplies the change-PIN success screen's presenter; it needs nothing from the scope, so each
 * invoke simply constructs a new one.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.settings.change_pin.success.ChangePinSuccessPresenter

internal object ChangePinSuccessPresenterFactory : (Scope, ParametersHolder) -> ChangePinSuccessPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): ChangePinSuccessPresenter {

        return ChangePinSuccessPresenter()
    }
}
