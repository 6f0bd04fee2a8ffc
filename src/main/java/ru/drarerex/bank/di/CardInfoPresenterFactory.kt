/*
 * Creates a CardInfoPresenter with the bank repository resolved from the Koin scope; resolution
 * throws if no matching definition is registered.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.product_details.card_info.CardInfoPresenter

internal object CardInfoPresenterFactory : Function2<Scope, ParametersHolder, CardInfoPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardInfoPresenter {
        return CardInfoPresenter(
                bankRepository = scope.get()
        )
    }
}
