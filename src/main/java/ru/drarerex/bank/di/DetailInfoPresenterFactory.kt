/*
 * Creates a DetailInfoPresenter through its no-argument constructor; nothing is resolved from the
 * scope.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.product_details.detail_info.DetailInfoPresenter

internal object DetailInfoPresenterFactory : Function2<Scope, ParametersHolder, DetailInfoPresenter> {

    /**
     * Every call returns a new instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DetailInfoPresenter {
        return DetailInfoPresenter()
    }
}
