/*
 * Declares the view contract for the promo codes screen, building on BaseView. It covers showing
 * metadata, archived codes, a preview code and errors, opening or closing dialogs and messages,
 * and passing navigation actions on.
 */
package ru.drarerex.promo_codes.ui

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.PromoCodeActivationError
import ru.drarerex.core.model.network.PromoCodeArchive
import ru.drarerex.core.model.network.PromoCodeMetadata
import ru.drarerex.core_ui.ui.base.BaseView

interface IPromoCodesFragment : BaseView {
    fun showError(message: String?)
    fun showFormActionState(isVisible: Boolean)
    fun showMetadata(metadata: PromoCodeMetadata)
    fun showArchivePromoCodes(promoCodes: List<PromoCodeArchive>, isMoreLoading: Boolean)
    fun showPreviewCode(code: String)

    // Диалоги
    fun showPromoCodeDialogFragment(id: Long)
    fun showPromoCodeError(error: PromoCodeActivationError)
    fun showPromoCodeSuccess()
    /**
     * Takes any DialogFragment, so callers can show dialogs that have no dedicated method here.
     */
    fun showDialogFragment(dialogFragment: DialogFragment)
    fun closeUnActivatedMessage()
    fun closeErrorMessage()
    fun makeNavigationAction(action: MainNavigationAction)
}
