/*
 * Koin factory for the presenter shown when no card is bound. It builds the presenter from a
 * single analytics manager resolved from the Scope.
 */
package ru.drarerex.bank.di

import kotlin.jvm.functions.Function2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.drarerex.bank.ui.bank.no_bound_card.NoBoundCardPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal object NoBoundCardPresenterFactory : Lambda<NoBoundCardPresenter>(2),
    Function2<Scope, ParametersHolder, NoBoundCardPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NoBoundCardPresenter {
        // Dependencies are resolved from the scope as each presenter is built, and the supplied
        // parameters are never used.
        return NoBoundCardPresenter(p1.get(Reflection.getOrCreateKotlinClass(IAnalyticsManager::class.java), null, null) as IAnalyticsManager)
    }
}
