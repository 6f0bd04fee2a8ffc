/*
 * Koin factory that builds a CardActivationPresenter with no dependencies. It ignores both the
 * Scope and the ParametersHolder it receives.
 */
package ru.drarerex.bank.di

import kotlin.jvm.functions.Function2

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.drarerex.bank.ui.card_activation.CardActivationPresenter

internal object CardActivationPresenterFactory : Lambda<CardActivationPresenter>(2),
    Function2<Scope, ParametersHolder, CardActivationPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CardActivationPresenter {
        // Each call returns a new instance.
        return CardActivationPresenter()
    }
}
