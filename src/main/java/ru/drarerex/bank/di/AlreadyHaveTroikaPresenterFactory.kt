package ru.drarerex.bank.di

import oo.Scope
import lo.ParametersHolder
import ru.drarerex.bank.ui.troika_bind.already_have_troika.AlreadyHaveTroikaPresenter

/**
 * A separate presenter instance per call; only analytics is pulled from the scope.
 */
internal object AlreadyHaveTroikaPresenterFactory : Function2<Scope, ParametersHolder, AlreadyHaveTroikaPresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AlreadyHaveTroikaPresenter {
        return AlreadyHaveTroikaPresenter(
            analyticsManager = scope.get()
        )
    }
}
