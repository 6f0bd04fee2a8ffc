package ru.drarerex.bank.di

import functions.TwoArgCallback

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import parameter.ParametersHolder
import scope.Scope

import ru.drarerex.bank.ui.bank.no_bound_card.NoBoundCardPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal object NoBoundCardPresenterFactory : Lambda<NoBoundCardPresenter>(2),
    TwoArgCallback<Scope, ParametersHolder, NoBoundCardPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NoBoundCardPresenter {
        // Only the analytics manager is resolved from the scope. The cast throws if the scope
        // returns another type.
        return NoBoundCardPresenter(p1.get(Reflection.getOrCreateKotlinClass(IAnalyticsManager::class.java), null, null) as IAnalyticsManager)
    }
}
