/*
 * Reads a dialog type and Wi-Fi success info from extras and passes both to the view's bind on
 * creation.
 */
package ru.drarerex.maxima.ui.modal

import android.os.Bundle
import ru.drarerex.core.model.MaximaDialogType
import ru.drarerex.core.model.network.MaximaWifiSuccessInfo
import ru.drarerex.core_ui.ui.base.BasePresenter

class MaximaDialogPresenter : BasePresenter<IMaximaDialogFragment>() {

    private var type: MaximaDialogType? = null
    private var data: MaximaWifiSuccessInfo? = null

    override fun onExtras(extras: Bundle) {
        type = extras.getSerializable("modal_type") as? MaximaDialogType
        data = extras.getParcelable("modal_data")
    }

    override fun onCreate(mView: IMaximaDialogFragment?) {
        super.onCreate(mView)
        // Skips binding when the type extra is missing or onExtras has not run yet; data may still
        // be null.
        type?.let { type ->
            mView?.bind(type, data)
        }
    }

}
