/*
 * View contract the presenter uses to hand over the tooltip, which may be null.
 */
package com.miletra.gorod.ui.services.modal

import ru.drarerex.core.model.network.CardTooltip
import ru.drarerex.core_ui.ui.base.BaseView

interface IInfoDialogFragment: BaseView {
    fun initView(tooltip: CardTooltip?)
}
