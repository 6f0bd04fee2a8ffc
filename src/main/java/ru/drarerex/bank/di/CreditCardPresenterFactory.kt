/*
 * Koin factory for the credit card presenter. It resolves three dependencies from the Scope and
 * passes them to the constructor in a fixed order: the bank repository, then the system
 * repository, then the analytics manager. The ParametersHolder is not read.
 */
package ru.drarerex.bank.di

import kotlin.jvm.functions.Function2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.drarerex.bank.ui.main_screens.credit_card.CreditCardPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.repositories.ISystemRepository

internal object CreditCardPresenterFactory : Lambda<CreditCardPresenter>(2),
    Function2<Scope, ParametersHolder, CreditCardPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CreditCardPresenter {
        // The three arguments are positional, so their order must match the presenter's
        // constructor. Each one comes from an unqualified class lookup followed by a cast to its
        // interface.
        return CreditCardPresenter(
             p1.get(Reflection.getOrCreateKotlinClass(IBankRepository::class.java), null, null) as IBankRepository,
             p1.get(Reflection.getOrCreateKotlinClass(ISystemRepository::class.java), null, null) as ISystemRepository,
            p1.get(Reflection.getOrCreateKotlinClass(IAnalyticsManager::class.java), null, null) as IAnalyticsManager

        )
    }
}
