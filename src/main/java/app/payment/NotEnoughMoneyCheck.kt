/*
 * Checks the balance on the IO dispatcher and, if money is short, sends a BnplErrorEvent with
 * NotEnoughMoneyForPayment through the view model's events.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ErrorEntity

class NotEnoughMoneyCheck(
    private val viewModel: BnplViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val balanceChecker = viewModel.balanceChecker
        val notEnoughMoney = withContext(Dispatchers.IO + SupervisorJob()) {
            balanceChecker.isNotEnoughMoney()
        }
        // Nothing is sent when the balance suffices, so callers see no event in that case.
        if (notEnoughMoney)
            viewModel.events.send(
                BnplErrorEvent(
                    BnplErrorMessageState(
                        ErrorEntity.NotEnoughMoneyForPayment
                    )
                )
            )
    }
}
