/*
 * Creates the card activation PIN code presenter on demand, with the analytics manager resolved
 * from the Koin scope given to invoke.
 */
package ru.drarerex.bank.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.drarerex.bank.ui.card_activation.pin_code.CardActivationPinCodePresenter
import ru.drarerex.core.managers.IAnalyticsManager

/**
 * Because it implements the two-argument function type, this object fits where Koin expects a
 * definition lambda.
 */
internal object CardActivationPinCodePresenterFactory : (Scope, ParametersHolder) -> CardActivationPinCodePresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): CardActivationPinCodePresenter {
        val analyticsManager: IAnalyticsManager = scope.get()

        return CardActivationPinCodePresenter(analyticsManager)
    }
}
