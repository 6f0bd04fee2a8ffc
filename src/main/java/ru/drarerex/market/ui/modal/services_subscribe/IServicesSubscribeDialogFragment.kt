/*
 * View contract the presenter drives: render subscription modal data, show an error, or close the
 * modal.
 */
package ru.drarerex.market.ui.modal.services_subscribe

import ru.drarerex.core.model.network.SubscriptionModal
import ru.drarerex.core_ui.ui.base.BaseView

interface IServicesSubscribeDialogFragment : BaseView {
    fun showData(data: SubscriptionModal?)
    fun showError(message: String?)
    fun closeModal()
}
