/*
 * Creates a ProductDetailsPresenter, resolving its bank repository and analytics manager from the
 * Koin scope in argument order.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.product_details.ProductDetailsPresenter

internal object ProductDetailsPresenterFactory : Function2<Scope, ParametersHolder, ProductDetailsPresenter> {

    /**
     * Only the scope supplies dependencies; the parameter holder is not read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductDetailsPresenter {
        return ProductDetailsPresenter(
                bankRepository = scope.get(),
                analyticsManager = scope.get()
        )
    }
}
