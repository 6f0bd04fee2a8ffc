/*
 * Creates the credit card replenish web view presenter, resolving its bank repository and
 * analytics manager from the Koin scope, each by its constructor parameter type.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.transfer.credit_card_replenish.web_view.TransferCreditCardReplenishWebViewPresenter

internal object TransferCreditCardReplenishWebViewPresenterFactory : Function2<Scope, ParametersHolder, TransferCreditCardReplenishWebViewPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TransferCreditCardReplenishWebViewPresenter {
        // Either lookup throws if its definition is missing.
        return TransferCreditCardReplenishWebViewPresenter(
                bankRepository = scope.get(),
                analyticsManager = scope.get()
        )
    }
}
