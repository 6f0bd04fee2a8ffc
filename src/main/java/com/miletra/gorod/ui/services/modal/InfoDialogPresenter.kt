/*
 * Keeps the tooltip from the dialog's arguments and hands it to the view on creation.
 */
package com.miletra.gorod.ui.services.modal

import android.os.Bundle
import ru.drarerex.core.model.network.CardTooltip
import ru.drarerex.core_ui.ui.base.BasePresenter

class InfoDialogPresenter : BasePresenter<IInfoDialogFragment>() {
    private var tooltip: CardTooltip? = null

    override fun onExtras(extras: Bundle?) {
        // Reads the key newInstance writes. Missing extras or a missing key leave tooltip null.
        tooltip = extras?.getParcelable("stub")
    }

    override fun onCreate(mView: IInfoDialogFragment?) {
        super.onCreate(mView)

        mView?.initView(tooltip)
    }
}
