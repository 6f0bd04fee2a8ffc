/*
 * Supplies the Bonuses presenter to Koin: given a Scope and a ParametersHolder, it resolves an
 * analytics manager and a bank repository from the scope and passes them in. The parameters holder
 * is ignored.
 */
package ru.drarerex.bank.di

import kotlin.jvm.functions.Function2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.drarerex.bank.ui.main_screens.bonuses.BonusesPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.IBankRepository

internal object BonusesPresenterFactory : Lambda<BonusesPresenter>(2),
    Function2<Scope, ParametersHolder, BonusesPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BonusesPresenter {
        // Each lookup is by Kotlin class, with no qualifier and no parameters, and is cast to its
        // interface. The argument order must follow the presenter's constructor.
        return BonusesPresenter(p1.get(Reflection.getOrCreateKotlinClass(IAnalyticsManager::class.java), null, null) as IAnalyticsManager, p1.get(
            Reflection.getOrCreateKotlinClass(IBankRepository::class.java), null, null) as IBankRepository)
    }
}
