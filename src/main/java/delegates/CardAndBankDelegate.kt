/*
 * Binds a saved-card row, putting the item's mask in the title and its logo in the icon, with two
 * tap targets that send the item to separate callbacks. A tap on the delete icon goes only to
 * onDeleteClick, while a tap elsewhere on the row goes to onClick.
 */
package delegates

import app.ecom.ext.applyFont
import app.payment.api.UiStyleProvider
import app.payment.api.UiStyleProvider.TextStyle
import ecom.ui.BaseListAdapter
import app.ecom.ext.loadImage
import modern.payments.ecomAndroid.EcomSdk
import paymode.BindingItem
import ui.binding.PayModeBindingCardBinding

/** A saved card's row of the payment-mode list: a tap pays with it, its delete icon deletes it. */
class CardAndBankDelegate(
    private val config: UiStyleProvider?,
    private val onClick: (BindingItem) -> Unit,
    private val onDeleteClick: (BindingItem) -> Unit,
) : BaseListAdapter<BindingItem, PayModeBindingCardBinding>(PayModeBindingCardBinding::inflate) {

    override fun isBankItem(item: Any): Boolean = item is BindingItem

    override fun getTitle(item: Any): Any = item

    /**
     * Rows match by index, so a new item with the same index counts as the same row as the old
     * one.
     */
    override fun BindingItem.getItemId(): Any = index

    override fun PayModeBindingCardBinding.bindViewHolder(item: BindingItem) {
        title.text = item.mask
        title.applyFont(config?.resolveFontParams(TextStyle.BODY), config?.getColorPreferences()?.textPrimary)
        icon.loadImage(EcomSdk.getPaymentFlowSubcomponent()?.getTrackerHolder(), item.logoUrl)
        root.setOnClickListener { onClick(item) }
        deleteIcon.setOnClickListener { onDeleteClick(item) }
    }
}
