/*
 * Creates an OtpLoginPresenter with the analytics manager resolved from the Koin scope passed to
 * invoke.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.otp_login.OtpLoginPresenter

internal object OtpLoginPresenterFactory : Function2<Scope, ParametersHolder, OtpLoginPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OtpLoginPresenter {
        return OtpLoginPresenter(
            analyticsManager = scope.get()
        )
    }
}
