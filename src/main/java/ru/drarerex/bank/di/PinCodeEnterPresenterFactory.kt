/*
 * Creates the change-PIN entry presenter, with the bank repository resolved from the Koin scope
 * given to invoke.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_enter.PinCodeEnterPresenter
import ru.drarerex.core.repositories.IBankRepository

internal object PinCodeEnterPresenterFactory : (Scope, ParametersHolder) -> PinCodeEnterPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): PinCodeEnterPresenter {
        // Koin looks this up by type and fails when no IBankRepository definition exists.
        val bankRepository: IBankRepository = scope.get()

        return PinCodeEnterPresenter(bankRepository)
    }
}
