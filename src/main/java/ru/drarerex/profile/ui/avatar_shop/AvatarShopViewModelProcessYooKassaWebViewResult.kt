/*
 * Runs when the payment web view returns. On a success code it reloads all shop lists and the
 * current item, then asks the UI to open the purchase flow with the order and payment ids stored
 * on the view model. Other result codes do nothing.
 */
package ru.drarerex.profile.ui.avatar_shop

import android.app.Activity
import androidx.activity.result.ActivityResult
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.PurchaseData

private suspend fun Syntax<AvatarShopScreenState, AvatarShopSideEffect>.processYooKassaWebViewResult(
    activityResult: ActivityResult,
    viewModel: AvatarShopViewModel,
) {
    if (activityResult.resultCode == Activity.RESULT_OK) {
        viewModel.loadCharacters(true)
        viewModel.loadBackgrounds(true)
        viewModel.loadPurchases(true)
        viewModel.loadItem()

        postSideEffect(
            sideEffect = AvatarShopSideEffect.OpenPurchase(
                purchaseData = PurchaseData(
                    null,
                    null,
                    null,
                    null,
                    viewModel.productOrderId,
                    null,
                    viewModel.subscriptionPaymentId,
                )
            )
        )
    }
}
