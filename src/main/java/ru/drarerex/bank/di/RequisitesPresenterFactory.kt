/*
 * Creates a RequisitesPresenter, filling its bank repository from the Koin scope passed in.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.settings.requisites.RequisitesPresenter

internal object RequisitesPresenterFactory : Function2<Scope, ParametersHolder, RequisitesPresenter> {

    /**
     * The signature matches a Koin definition: a Scope plus a ParametersHolder.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RequisitesPresenter {
        return RequisitesPresenter(
            bankRepository = scope.get()
        )
    }
}
