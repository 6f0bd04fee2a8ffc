/*
 * Koin factory for the commission-calculation error presenter. It resolves one IAnalyticsManager
 * from the given Scope and never reads the ParametersHolder.
 */
package ru.drarerex.bank.di

import kotlin.jvm.functions.Function2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.drarerex.bank.ui.transfer.calculate_commission_error.CalculateCommissionErrorPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal object CalculateCommissionErrorPresenterFactory : Lambda<CalculateCommissionErrorPresenter>(2), Function2<Scope, ParametersHolder, CalculateCommissionErrorPresenter> {
	override fun invoke(p1: Scope, p2: ParametersHolder): CalculateCommissionErrorPresenter {
		// The analytics manager is looked up by class alone, with a null qualifier and null
		// parameters. The result is cast before it is handed to the constructor.
		return CalculateCommissionErrorPresenter(p1.get(Reflection.getOrCreateKotlinClass(IAnalyticsManager::class.java), null, null) as IAnalyticsManager)
	}
}
