/*
 * Lists the one-off effects for a consumer to handle, each carrying its payload: a Sber payment
 * object, a dialog, toast text, a navigation action or a URL. Being sealed, it lets a when over it
 * be exhaustive.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.TroikaReplenishSber

sealed class RoublesReplenishSideEffect {
    data class OpenEcomSdk(val sber: TroikaReplenishSber) : RoublesReplenishSideEffect()
    data class OpenChildDialogFragment(val dialog: DialogFragment) : RoublesReplenishSideEffect()
    data class OpenParentDialogFragment(val dialog: DialogFragment) : RoublesReplenishSideEffect()
    /**
     * The text is nullable, so whoever shows the toast must handle null.
     */
    data class ShowToast(val text: String?) : RoublesReplenishSideEffect()
    data class OnNavigationAction(val action: MainNavigationAction) : RoublesReplenishSideEffect()
    data class OpenLinkInBrowser(val url: String) : RoublesReplenishSideEffect()
}
