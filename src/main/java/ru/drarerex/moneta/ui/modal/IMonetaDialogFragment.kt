/*
 * View contract through which a presenter pushes a dialog type and optional purchase modal content
 * for display.
 */
package ru.drarerex.moneta.ui.modal

import ru.drarerex.core.model.MonetaDialogType
import ru.drarerex.core.model.network.BuyProductModal
import ru.drarerex.core_ui.ui.base.BaseView

interface IMonetaDialogFragment : BaseView {

    fun bind(
        type: MonetaDialogType,
        modal: BuyProductModal?,
    )
}
