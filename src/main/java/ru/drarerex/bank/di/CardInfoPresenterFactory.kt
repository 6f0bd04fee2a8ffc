package ru.drarerex.bank.di

import oo.Scope
import lo.ParametersHolder
import ru.drarerex.bank.ui.main_screens.product_details.card_info.CardInfoPresenter

/**
 * Card info is given the payments repository rather than the bank repository used by most
 * factories here.
 */
internal object CardInfoPresenterFactory : Function2<Scope, ParametersHolder, CardInfoPresenter> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardInfoPresenter {
        return CardInfoPresenter(
                paymentsRepository = scope.get()
        )
    }
}
