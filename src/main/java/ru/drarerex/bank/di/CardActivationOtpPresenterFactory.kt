/*
 * Builds the card activation OTP presenter for Koin, taking its analytics manager from the scope
 * that is passed in; each call returns a new presenter.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.card_activation.otp.CardActivationOtpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal object CardActivationOtpPresenterFactory : (Scope, ParametersHolder) -> CardActivationOtpPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): CardActivationOtpPresenter {
        // Koin resolves this by type and throws if no IAnalyticsManager is bound.
        val analyticsManager: IAnalyticsManager = scope.get()

        return CardActivationOtpPresenter(analyticsManager)
    }
}
