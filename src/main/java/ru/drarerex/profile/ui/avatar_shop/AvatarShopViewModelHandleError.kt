/*
 * Turns a failed avatar-shop operation into one screen reaction: it clears the loading state, then
 * posts exactly one side effect chosen by priority. A ClientException whose response carries
 * product information opens the purchase flow. One that carries a modal opens the market router's
 * payment-error dialog. Any other ClientException shows its own message, and any other throwable
 * shows a message with null text.
 */
package ru.drarerex.profile.ui.avatar_shop

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.PurchaseData
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.ProductInformation

class AvatarShopViewModelHandleError(
    private val throwable: Throwable,
    private val viewModel: AvatarShopViewModel,
) {

    suspend operator fun invoke(scope: Syntax<AvatarShopScreenState, AvatarShopSideEffect>) {
        // The state is reduced before any side effect is posted, so the screen has left its
        // loading state by the time the purchase screen, dialog or message appears.
        scope.reduce {
            a().copy(screenState = ScreenState.None)
        }

        val clientException = throwable as? ClientException
        val productInformation = clientException?.response as ProductInformation?
        val productInformationInfo = productInformation?.information
        val paymentErrorModal = clientException?.modal

        if (productInformationInfo != null) {
            // Product information takes priority even when a modal is also present; every other
            // PurchaseData argument is null.
            scope.postSideEffect(AvatarShopSideEffect.OpenPurchase(PurchaseData(null, null, null, null, null, productInformationInfo, null)))
        } else if (paymentErrorModal != null) {
            scope.postSideEffect(AvatarShopSideEffect.OpenDialogFragment(viewModel.marketRouter.getPaymentErrorDialogFragment(paymentErrorModal)))
        } else if (throwable is ClientException) {
            scope.postSideEffect(AvatarShopSideEffect.ShowMessage(throwable.message))
        } else {
            scope.postSideEffect(AvatarShopSideEffect.ShowMessage(null))
        }
    }
}
