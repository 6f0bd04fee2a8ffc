/*
 * Lists the one-off events the avatar shop can emit as sealed subtypes, so a when over them can be
 * exhaustive; they carry text, resource ids, navigation actions, purchase data or a ready dialog.
 */
package ru.drarerex.profile.ui.avatar_shop

import androidx.fragment.app.DialogFragment
import java.util.ArrayList
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.PurchaseData

sealed class AvatarShopSideEffect {
    data class ShowMessage(val msg: String?) : AvatarShopSideEffect()

    data class OnNavigationAction(val action: MainNavigationAction) : AvatarShopSideEffect()

    data class OpenPurchase(val purchaseData: PurchaseData) : AvatarShopSideEffect()

    /**
     * The confirmation URL may be null, and both URL lists are typed as java.util.ArrayList rather
     * than List.
     */
    data class OpenYooKassa(
        val confirmationUrl: String?,
        val successUrls: ArrayList<String>,
        val returnUrls: ArrayList<String>
    ) : AvatarShopSideEffect()

    data class OpenDialogFragment(val dialogFragment: DialogFragment) : AvatarShopSideEffect()

    /**
     * Title and description arrive as resource ids rather than text, as in OnSuccess below.
     */
    data class OnError(val titleResId: Int, val descriptionResId: Int) : AvatarShopSideEffect()

    data class OnSuccess(val titleResId: Int, val descriptionResId: Int) : AvatarShopSideEffect()

    /**
     * Carries no data, so one shared object serves every cancellation.
     */
    data object OnCanceledPayment : AvatarShopSideEffect()
}
