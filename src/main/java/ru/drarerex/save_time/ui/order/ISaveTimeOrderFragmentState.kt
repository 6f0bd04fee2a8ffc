/*
 * Stands between a presenter and the screens that implement ISaveTimeOrderFragment. Each call is
 * wrapped in a command, handed to the command queue, delivered to every attached view and then
 * reported back to the queue. Each command's strategy decides what the queue keeps.
 * AddToEndSingleStrategy keeps the newest command of its kind so it is replayed to a view that
 * attaches later. SkipStrategy keeps nothing, so such a call reaches only the views attached at
 * that moment.
 */
package ru.drarerex.save_time.ui.order

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.SaveTimeOrderDeliveryType
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeCheckTotal
import ru.drarerex.core.model.network.SaveTimeConfirmation
import ru.drarerex.core.model.network.SaveTimeMetadataPlaceHolder
import ru.drarerex.core.model.network.SaveTimeOrderMetadata
import ru.drarerex.core.model.network.SaveTimeOrderMetadataGoodsChange

/**
 * Every override follows the same order: build the command, call beforeApply, check for views,
 * deliver, call afterApply. A new view method needs an override here and an inner command class
 * with the strategy that matches the interface annotation.
 */
open class `ISaveTimeOrderFragment$$State` : MvpViewState<ISaveTimeOrderFragment>(), ISaveTimeOrderFragment {

    override fun bindView(
        metadata: SaveTimeOrderMetadata?,
        placeHolder: SaveTimeMetadataPlaceHolder?,
    ) {
        // The command is built before the view check so the queue can record it even when no
        // screen is attached.
        val bindViewCommand = BindViewCommand(metadata, placeHolder)
        // beforeApply lets the strategy update the queue first. For bindView this replaces an
        // earlier bindView, so only the latest metadata and placeholder are replayed.
        viewCommands.beforeApply(bindViewCommand)
        // With no attached view the method stops here. The call is still recorded if its strategy
        // keeps it, but afterApply is not reached.
        if (hasNotView()) return
        views.forEach { it.bindView(metadata, placeHolder) }
        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(bindViewCommand)
    }

    override fun showActionProgress(isInProgress: Boolean) {
        // Progress is kept in the queue, so a screen recreated during an action still gets the
        // last progress flag.
        val showActionProgressCommand = ShowActionProgressCommand(isInProgress)
        viewCommands.beforeApply(showActionProgressCommand)
        if (hasNotView()) return
        views.forEach { it.showActionProgress(isInProgress) }
        viewCommands.afterApply(showActionProgressCommand)
    }

    override fun showError(message: String?) {
        // If no view is attached, this error is dropped and never shown later.
        val showErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(showErrorCommand)
    }

    override fun showReplaceProductModal(
        goodsChange: SaveTimeOrderMetadataGoodsChange?,
        selectedGoodsChangeId: Long?,
    ) {
        // The modal is skipped, so a recreated screen does not reopen it on its own. Both the
        // options and the selected id travel in one call.
        val showReplaceProductModalCommand = ShowReplaceProductModalCommand(goodsChange, selectedGoodsChangeId)
        viewCommands.beforeApply(showReplaceProductModalCommand)
        if (hasNotView()) return
        views.forEach { it.showReplaceProductModal(goodsChange, selectedGoodsChangeId) }
        viewCommands.afterApply(showReplaceProductModalCommand)
    }

    override fun showCommentCounter(current: Int, total: Int?) {
        // The queue stores current and the nullable total together, so a replay restores the pair
        // exactly as last sent.
        val showCommentCounterCommand = ShowCommentCounterCommand(current, total)
        viewCommands.beforeApply(showCommentCounterCommand)
        if (hasNotView()) return
        views.forEach { it.showCommentCounter(current, total) }
        viewCommands.afterApply(showCommentCounterCommand)
    }

    override fun openPaymentScreen(data: SaveTimeCheckTotal?, cartId: Long?) {
        // Navigation is skipped when no view is attached, so a screen attached later does not open
        // the payment screen a second time.
        val openPaymentScreenCommand = OpenPaymentScreenCommand(data, cartId)
        viewCommands.beforeApply(openPaymentScreenCommand)
        if (hasNotView()) return
        views.forEach { it.openPaymentScreen(data, cartId) }
        viewCommands.afterApply(openPaymentScreenCommand)
    }

    override fun openPaymentConfirmScreen(data: SaveTimeConfirmation?, cartId: Long?) {
        // Carries confirmation data instead of a check total but follows the same skip rule as
        // openPaymentScreen.
        val openPaymentConfirmScreenCommand = OpenPaymentConfirmScreenCommand(data, cartId)
        viewCommands.beforeApply(openPaymentConfirmScreenCommand)
        if (hasNotView()) return
        views.forEach { it.openPaymentConfirmScreen(data, cartId) }
        viewCommands.afterApply(openPaymentConfirmScreenCommand)
    }

    override fun updateGoodsChangeText(text: String?) {
        // The latest goods-change text replaces any earlier one in the queue.
        val updateGoodsChangeTextCommand = UpdateGoodsChangeTextCommand(text)
        viewCommands.beforeApply(updateGoodsChangeTextCommand)
        if (hasNotView()) return
        views.forEach { it.updateGoodsChangeText(text) }
        viewCommands.afterApply(updateGoodsChangeTextCommand)
    }

    override fun showAlert(text: String?) {
        // Alerts follow the same skip rule as errors and are lost if no view is attached.
        val showAlertCommand = ShowAlertCommand(text)
        viewCommands.beforeApply(showAlertCommand)
        if (hasNotView()) return
        views.forEach { it.showAlert(text) }
        viewCommands.afterApply(showAlertCommand)
    }

    override fun showErrorDialog(modal: ErrorModal?) {
        val showErrorDialogCommand = ShowErrorDialogCommand(modal)
        viewCommands.beforeApply(showErrorDialogCommand)
        if (hasNotView()) return
        views.forEach { it.showErrorDialog(modal) }
        viewCommands.afterApply(showErrorDialogCommand)
    }

    override fun selectRadio(type: SaveTimeOrderDeliveryType?) {
        // Only the latest selected delivery type stays in the queue. A null type is stored and
        // replayed like any other value.
        val selectRadioCommand = SelectRadioCommand(type)
        viewCommands.beforeApply(selectRadioCommand)
        if (hasNotView()) return
        views.forEach { it.selectRadio(type) }
        viewCommands.afterApply(selectRadioCommand)
    }

    override fun updateRegularName(deliveryRegularTitle: String?, deliveryRegularSubtitle: String?) {
        // Title and subtitle are stored as one command, so a replay never mixes a new title with
        // an old subtitle.
        val updateRegularNameCommand = UpdateRegularNameCommand(deliveryRegularTitle, deliveryRegularSubtitle)
        viewCommands.beforeApply(updateRegularNameCommand)
        if (hasNotView()) return
        views.forEach { it.updateRegularName(deliveryRegularTitle, deliveryRegularSubtitle) }
        viewCommands.afterApply(updateRegularNameCommand)
    }

    /**
     * The tag string names the view method, and apply replays the stored arguments on one view
     * when the queue restores state.
     */
    inner class BindViewCommand internal constructor(
        val metadata: SaveTimeOrderMetadata?,
        val placeHolder: SaveTimeMetadataPlaceHolder?,
    ) : ViewCommand<ISaveTimeOrderFragment>("bindView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.bindView(metadata, placeHolder)
        }
    }

    /**
     * Being kept under AddToEndSingleStrategy, the last isInProgress value is what a newly
     * attached view receives.
     */
    inner class ShowActionProgressCommand internal constructor(
        val isInProgress: Boolean,
    ) : ViewCommand<ISaveTimeOrderFragment>("showActionProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.showActionProgress(isInProgress)
        }
    }

    inner class ShowErrorCommand internal constructor(
        val message: String?,
    ) : ViewCommand<ISaveTimeOrderFragment>("showError", SkipStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.showError(message)
        }
    }

    /**
     * Holds both arguments, but under SkipStrategy the instance is used only for the immediate
     * beforeApply and afterApply calls.
     */
    inner class ShowReplaceProductModalCommand internal constructor(
        val goodsChange: SaveTimeOrderMetadataGoodsChange?,
        val selectedGoodsChangeId: Long?,
    ) : ViewCommand<ISaveTimeOrderFragment>("showReplaceProductModal", SkipStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.showReplaceProductModal(goodsChange, selectedGoodsChangeId)
        }
    }

    /**
     * current is a plain Int while total may be null, and apply passes both through unchanged.
     */
    inner class ShowCommentCounterCommand internal constructor(
        val current: Int,
        val total: Int?,
    ) : ViewCommand<ISaveTimeOrderFragment>("showCommentCounter", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.showCommentCounter(current, total)
        }
    }

    /**
     * Skipped like every navigation command, so it is never replayed.
     */
    inner class OpenPaymentScreenCommand internal constructor(
        val data: SaveTimeCheckTotal?,
        val cartId: Long?,
    ) : ViewCommand<ISaveTimeOrderFragment>("openPaymentScreen", SkipStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.openPaymentScreen(data, cartId)
        }
    }

    inner class OpenPaymentConfirmScreenCommand internal constructor(
        val data: SaveTimeConfirmation?,
        val cartId: Long?,
    ) : ViewCommand<ISaveTimeOrderFragment>("openPaymentConfirmScreen", SkipStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.openPaymentConfirmScreen(data, cartId)
        }
    }

    /**
     * Kept in the queue, so the last goods-change text is restored on a new view.
     */
    inner class UpdateGoodsChangeTextCommand internal constructor(
        val text: String?,
    ) : ViewCommand<ISaveTimeOrderFragment>("updateGoodsChangeText", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.updateGoodsChangeText(text)
        }
    }

    /**
     * A skipped command, like the other one-shot messages.
     */
    inner class ShowAlertCommand internal constructor(
        val text: String?,
    ) : ViewCommand<ISaveTimeOrderFragment>("showAlert", SkipStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.showAlert(text)
        }
    }

    /**
     * The ErrorModal, which may be null, is passed as is to the view, which decides how to show a
     * null modal.
     */
    inner class ShowErrorDialogCommand internal constructor(
        val modal: ErrorModal?,
    ) : ViewCommand<ISaveTimeOrderFragment>("showErrorDialog", SkipStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.showErrorDialog(modal)
        }
    }

    /**
     * The delivery type selection is replayed to a new view so its radio state matches the last
     * call.
     */
    inner class SelectRadioCommand internal constructor(
        val type: SaveTimeOrderDeliveryType?,
    ) : ViewCommand<ISaveTimeOrderFragment>("selectRadio", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISaveTimeOrderFragment) {
            view.selectRadio(type)
        }
    }

    inner class UpdateRegularNameCommand internal constructor(
        val deliveryRegularTitle: String?,
        val deliveryRegularSubtitle: String?,
    ) : ViewCommand<ISaveTimeOrderFragment>("updateRegularName", AddToEndSingleStrategy::class.java) {

        /**
         * Replays title and subtitle in the same order the override received them.
         */
        override fun apply(view: ISaveTimeOrderFragment) {
            view.updateRegularName(deliveryRegularTitle, deliveryRegularSubtitle)
        }
    }

}
