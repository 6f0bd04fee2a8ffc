/*
 * View contract for the Maxima dialog, filled from a dialog type and optional wifi success info.
 */
package ru.drarerex.maxima.ui.modal

import ru.drarerex.core.model.MaximaDialogType
import ru.drarerex.core.model.network.MaximaWifiSuccessInfo
import ru.drarerex.core_ui.ui.base.BaseView

interface IMaximaDialogFragment : BaseView {
    fun bind(type: MaximaDialogType, data: MaximaWifiSuccessInfo?)
}
