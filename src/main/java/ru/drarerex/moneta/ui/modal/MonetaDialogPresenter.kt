/*
 * Keeps the dialog type and modal taken from the extras and hands them to the view through bind
 * when the presenter is created. onExtras has to run before onCreate, otherwise nothing is bound.
 */
package ru.drarerex.moneta.ui.modal

import android.os.Bundle
import ru.drarerex.core.model.MonetaDialogType
import ru.drarerex.core.model.network.BuyProductModal
import ru.drarerex.core_ui.ui.base.BasePresenter

class MonetaDialogPresenter : BasePresenter<IMonetaDialogFragment>() {

    private var type: MonetaDialogType? = null
    private var data: BuyProductModal? = null

    override fun onExtras(extras: Bundle?) {
        extras ?: return
        // The safe cast turns a missing or wrongly typed value into null, and onCreate then skips
        // bind.
        type = extras.getSerializable("modal_type") as? MonetaDialogType
        data = extras.getParcelable("modal_data")
    }

    override fun onCreate(mView: IMonetaDialogFragment?) {
        super.onCreate(mView)
        // Only the type is required. The modal may still be null, and the view's bind copes with
        // that.
        if (type != null) {
            mView?.bind(
                type = type!!,
                modal = data
            )
        }
    }
}
