/*
 * Creates a ChangePinPresenter, filling its bank repository from the given Koin scope by type.
 */
package ru.drarerex.bank.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.drarerex.bank.ui.main_screens.settings.change_pin.ChangePinPresenter

internal object ChangePinPresenterFactory : Function2<Scope, ParametersHolder, ChangePinPresenter> {

    /**
     * Each call constructs a fresh presenter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangePinPresenter {
        return ChangePinPresenter(
            bankRepository = scope.get()
        )
    }
}
