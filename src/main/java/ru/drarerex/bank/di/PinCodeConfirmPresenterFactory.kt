/*
 * Builds the change-PIN confirmation presenter, handing it the bank repository that the Koin scope
 * provides.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_confirm.PinCodeConfirmPresenter
import ru.drarerex.core.repositories.IBankRepository

internal object PinCodeConfirmPresenterFactory : (Scope, ParametersHolder) -> PinCodeConfirmPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): PinCodeConfirmPresenter {
        // Koin resolves this by type and throws if no IBankRepository is bound.
        val bankRepository: IBankRepository = scope.get()

        return PinCodeConfirmPresenter(bankRepository)
    }
}
