/*
 * Declares what a presenter can tell the order screen, from filling its fields and showing
 * progress to errors, dialogs and opening the payment screens. Methods marked @Skip reach only a
 * view attached at the moment of the call. As the state class shows, the unmarked ones are kept
 * and replayed to a view that attaches later.
 */
package ru.drarerex.save_time.ui.order

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.SaveTimeOrderDeliveryType
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCheckTotal
import ru.drarerex.core.model.network.SaveTimeConfirmation
import ru.drarerex.core.model.network.SaveTimeMetadataPlaceHolder
import ru.drarerex.core.model.network.SaveTimeOrderMetadata
import ru.drarerex.core.model.network.SaveTimeOrderMetadataGoodsChange

interface ISaveTimeOrderFragment : MvpView {

    fun bindView(metadata: SaveTimeOrderMetadata?, placeHolder: SaveTimeMetadataPlaceHolder?)

    fun showActionProgress(isInProgress: Boolean)

    /**
     * One-shot output such as this error is skipped so it is not shown again when a view is
     * recreated and the queue is replayed.
     */
    @Skip
    fun showError(message: String?)

    @Skip
    fun showReplaceProductModal(
        goodsChange: SaveTimeOrderMetadataGoodsChange?,
        selectedGoodsChangeId: Long?,
    )

    fun showCommentCounter(current: Int, total: Int?)

    fun selectRadio(type: SaveTimeOrderDeliveryType?)

    fun updateGoodsChangeText(text: String?)

    @Skip
    fun showAlert(text: String?)

    @Skip
    fun showErrorDialog(modal: ErrorModal?)

    fun updateRegularName(deliveryRegularTitle: String?, deliveryRegularSubtitle: String?)

    @Skip
    fun openPaymentScreen(data: SaveTimeCheckTotal?, cartId: Long?)

    @Skip
    fun openPaymentConfirmScreen(data: SaveTimeConfirmation?, cartId: Long?)
}
