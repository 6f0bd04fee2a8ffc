/*
 * Koin factory for the dialog presenter used in credit card transfers. It resolves an
 * IAnalyticsManager from the Scope and passes it as the only constructor argument.
 */
package ru.drarerex.bank.di

import kotlin.jvm.functions.Function2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.drarerex.bank.ui.main_screens.credit_card.transfer_dialog.CreditCardTransferDialogPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal object CreditCardTransferDialogPresenterFactory :
    Lambda<CreditCardTransferDialogPresenter>(2),
    Function2<Scope, ParametersHolder, CreditCardTransferDialogPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CreditCardTransferDialogPresenter {
        // The lookup uses the interface's Kotlin class with null qualifier and parameters. The
        // second argument, the ParametersHolder, has no effect on the result.
        return CreditCardTransferDialogPresenter(p1.get(Reflection.getOrCreateKotlinClass(IAnalyticsManager::class.java), null, null) as IAnalyticsManager)
    }
}
