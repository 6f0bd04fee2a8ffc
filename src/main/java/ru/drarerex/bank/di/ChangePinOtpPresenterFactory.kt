/*
 * Builds the change-PIN OTP presenter for Koin, giving it the bank repository resolved from the
 * scope.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.main_screens.settings.change_pin.otp.ChangePinOtpPresenter
import ru.drarerex.core.repositories.IBankRepository

internal object ChangePinOtpPresenterFactory : (Scope, ParametersHolder) -> ChangePinOtpPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): ChangePinOtpPresenter {
        // Koin looks this up by type and fails if no IBankRepository is bound.
        val bankRepository: IBankRepository = scope.get()

        return ChangePinOtpPresenter(bankRepository)
    }
}
