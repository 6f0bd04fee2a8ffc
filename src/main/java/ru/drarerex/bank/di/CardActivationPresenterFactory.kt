package ru.drarerex.bank.di

import functions.TwoArgCallback

import kotlin.jvm.internal.Lambda

import parameter.ParametersHolder
import scope.Scope

import ru.drarerex.bank.ui.card_activation.CardActivationPresenter

internal object CardActivationPresenterFactory : Lambda<CardActivationPresenter>(2),
    TwoArgCallback<Scope, ParametersHolder, CardActivationPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CardActivationPresenter {
        // Needs nothing from the scope or parameters, so each call returns a fresh presenter.
        return CardActivationPresenter()
    }
}
