/*
 * Runs the order form. On first attach it loads order metadata, picks the delivery type, window
 * and default replacement option, and binds the view. Field callbacks write into the shared
 * placeholder object, while radio and dialog callbacks change the delivery window and replacement
 * id. sendOrder sends these values as a check-order request and routes the reply to a payment or
 * confirmation screen, or failures to a dialog or alert. Until metadata loads, metadata and
 * placeholder are null, so edits and analytics calls made before then have no effect.
 */
package ru.drarerex.save_time.ui.order

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.SaveTimeOrderDeliveryType
import ru.drarerex.core.model.network.SaveTimeCheckOrderResponse
import ru.drarerex.core.model.network.SaveTimeMetadataPlaceHolder
import ru.drarerex.core.model.network.SaveTimeOrderMetadata
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SaveTimeOrderPresenter(
    private val saveTimeRepository: ISaveTimeRepository,
    private val analyticsManager: IAnalyticsManager,
) :
    BaseMvpPresenter<ISaveTimeOrderFragment>() {

    /**
     * Kept after loading. cartId, the address and the replacement options are read from it later.
     */
    private var metadata: SaveTimeOrderMetadata? = null

    private var placeHolder: SaveTimeMetadataPlaceHolder? = null

    /**
     * Starts as the first replacement option's id, or null when there are no options.
     */
    private var selectedGoodsChangeId: Long? = null

    private var deliveryStart: String? = null

    private var deliveryEnd: String? = null

    private var deliveryType: SaveTimeOrderDeliveryType? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMetadata()
    }

    private fun loadMetadata() {
        val request = saveTimeRepository.getOrderMetadata()
            .doOnSuccess {
                metadata = it
                selectedGoodsChangeId = it.goodsChange?.options?.getOrNull(0)?.id
                placeHolder = it.placeholders
                val regular = it.delivery?.current
                // A current slot means REGULAR with its window. Without one, EXPRESS is chosen and
                // start and end keep their earlier values, which are null on the first load.
                if (regular != null) {
                    deliveryStart = regular.start
                    deliveryEnd = regular.end
                    deliveryType = SaveTimeOrderDeliveryType.REGULAR
                } else {
                    deliveryType = SaveTimeOrderDeliveryType.EXPRESS
                }
            }
            .observeOnMainThread()
            .subscribe({
                viewState.bindView(it, placeHolder)
            }, this::handleError)
            .putIn(disposables)
    }

    fun processNameChange(text: String) {
        // Text is stored only in the placeholder object. If metadata has not loaded yet, the value
        // is lost.
        placeHolder?.name = text
    }

    fun processPhoneChange(text: String) {
        placeHolder?.phone = text
    }

    fun processCommentChange(comment: String) {
        placeHolder?.comment = comment
        // Reports length against the limit, for example 12 of 255. The comment is not truncated
        // here.
        viewState?.showCommentCounter(comment.length, COMMENT_MAX_LENGTH)
    }

    fun processApartmentChange(text: String) {
        placeHolder?.apartment = text
    }

    fun processEntranceChange(text: String) {
        placeHolder?.entrance = text
    }

    fun processIntercomChange(text: String) {
        placeHolder?.intercom = text
    }

    fun processFloorChange(text: String) {
        placeHolder?.floor = text
    }

    fun sendOrder() {
        // Progress is turned on before the request and turned off in both doOnSuccess and
        // doOnError.
        viewState.showActionProgress(true)
        metadata?.let {
            it.cartId?.let { cartId -> analyticsManager.logEvent("click", "save_time_pay1", value = cartId.toString()) }
        }

        val address: String? = metadata?.delivery?.address
        // Nullable values are passed through as they are, and none are validated here.
        saveTimeRepository.checkOrder(
            cartId = metadata?.cartId,
            address = address,
            apartment = this.placeHolder?.apartment,
            entrance = this.placeHolder?.entrance,
            intercom = this.placeHolder?.intercom,
            floor = this.placeHolder?.floor,
            name = this.placeHolder?.name,
            phone = this.placeHolder?.phone,
            comment = this.placeHolder?.comment,
            type = this.deliveryType?.type,
            deliveryStart = this.deliveryStart,
            deliveryEnd = this.deliveryEnd,
            selectedGoodsChangeId = selectedGoodsChangeId
        )
            .observeOnMainThread()
            .doOnSuccess { viewState.showActionProgress(false) }
            .doOnError { viewState.showActionProgress(false) }
            .subscribe(this::onOrderSuccess, this::onOrderError)
            .putIn(disposables)
    }

    private fun onOrderSuccess(response: SaveTimeCheckOrderResponse) {
        val checkTotal = response.checkTotal
        val confirmation = response.confirmation

        // checkTotal takes priority. confirmation is used only when checkTotal is null, and when
        // both are null no screen opens.
        checkTotal?.let { viewState.openPaymentScreen(it, metadata?.cartId) }
            ?: confirmation?.let { viewState.openPaymentConfirmScreen(it, metadata?.cartId) }
    }

    private fun onOrderError(throwable: Throwable) {
        // A ClientException with a modal becomes a dialog copy whose last field is null. A
        // ClientException without one shows its message, and any other throwable shows an alert
        // with null.
        if (throwable is ClientException && throwable.modal != null) {
            viewState?.showErrorDialog((throwable.modal ?: return).let { ru.drarerex.core.model.network.ErrorModal(it.title, it.body, it.icon, it.btnLabel, null) })
        } else if (throwable is ClientException) {
            viewState.showAlert(throwable.message)
        } else {
            viewState.showAlert(null)
        }
    }

    fun showReplaceModal() {
        viewState.showReplaceProductModal(metadata?.goodsChange, selectedGoodsChangeId)
    }

    private fun handleError(throwable: Throwable) {
        // Load failures show a message only for ClientException; any other failure passes null.
        viewState?.showError(if (throwable is ClientException) throwable.message else null)
    }

    fun onRadioSelected(
        startTime: String?,
        endTime: String?,
        type: SaveTimeOrderDeliveryType?,
        title: String?,
        subtitle: String?,
    ) {
        deliveryStart = startTime
        deliveryEnd = endTime
        deliveryType = type

        // Only REGULAR writes the choice back into the current slot and relabels the view. If that
        // slot is null, the writes are skipped but the view is still updated.
        if (deliveryType == SaveTimeOrderDeliveryType.REGULAR) {
            metadata?.delivery?.current?.start = startTime
            metadata?.delivery?.current?.end = endTime
            metadata?.delivery?.current?.price = subtitle
            metadata?.delivery?.current?.name = title
            viewState.updateRegularName(title, subtitle)
        }
    }

    private fun setGoodsChange(id: Long) {
        selectedGoodsChangeId = id
        // If no option has this id, for example the default 0, the view gets null text.
        viewState.updateGoodsChangeText(metadata?.goodsChange?.options?.firstOrNull { it.id == selectedGoodsChangeId }?.name)
    }

    fun log() {
        metadata?.let {
            it.cartId?.let { cartId -> analyticsManager.logEvent("open_screen", "save_time_place_order", value = cartId.toString()) }
        }
    }

    fun selectRadio(type: SaveTimeOrderDeliveryType?) {
        viewState?.selectRadio(type)
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        // Request keys other than "replace_product" are ignored.
        when (requestKey) {
            "replace_product" -> {
                // When the key is missing, the result is 0.
                val selectedId = data.getLong("selected_id", 0L)
                this.setGoodsChange(selectedId)
            }
        }
    }

    companion object {
        /**
         * Used only for the counter shown while typing a comment.
         */
        const val COMMENT_MAX_LENGTH = 255
    }
}
