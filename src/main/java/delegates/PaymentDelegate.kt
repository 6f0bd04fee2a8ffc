/*
 * Binds the PayModeSPayItem row. The title gets the body font and primary color, the description
 * gets the footnote font and secondary color, and a tap on the row passes the item to onClick.
 */
package delegates

import app.ecom.ext.applyFont
import app.payment.api.UiStyleProvider
import app.payment.api.UiStyleProvider.TextStyle
import ecom.ui.BaseListAdapter
import model.paymode.PayModeItem
import model.paymode.PayModeSPayItem
import ui.binding.PayModeSpayBinding

/** The SberPay row of the payment-mode list. */
class PaymentDelegate(
    private val config: UiStyleProvider?,
    private val onClick: (PayModeItem) -> Unit,
) : BaseListAdapter<PayModeSPayItem, PayModeSpayBinding>(PayModeSpayBinding::inflate) {

    override fun isBankItem(item: Any): Boolean = item is PayModeSPayItem

    override fun getTitle(item: Any): Any = item

    /**
     * The id and the title are both the item itself, so item equality decides both row identity
     * and whether a rebind is needed.
     */
    override fun PayModeSPayItem.getItemId(): Any = this

    override fun PayModeSpayBinding.bindViewHolder(item: PayModeSPayItem) {
        title.applyFont(config?.resolveFontParams(TextStyle.BODY), config?.getColorPreferences()?.textPrimary)
        description.applyFont(config?.resolveFontParams(TextStyle.FOOTNOTE), config?.getColorPreferences()?.textSecondary)
        root.setOnClickListener { onClick(item) }
    }
}
