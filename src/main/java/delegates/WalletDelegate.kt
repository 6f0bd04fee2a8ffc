/*
 * Binds the PayModeSbpItem row. The title gets the body font and primary color, the description
 * gets the footnote font and secondary color, and a tap on the row hands the item to onClick.
 */
package delegates

import app.ecom.ext.applyFont
import app.payment.api.UiStyleProvider
import app.payment.api.UiStyleProvider.TextStyle
import ecom.ui.BaseListAdapter
import model.paymode.PayModeItem
import model.paymode.PayModeSbpItem
import ui.binding.PayModeSbpBinding

/** The SBP row of the payment-mode list. */
class WalletDelegate(
    private val config: UiStyleProvider?,
    private val onClick: (PayModeItem) -> Unit,
) : BaseListAdapter<PayModeSbpItem, PayModeSbpBinding>(PayModeSbpBinding::inflate) {

    /**
     * The base class's isForItem delegates to this, so only PayModeSbpItem items are routed to
     * this delegate.
     */
    override fun isBankItem(item: Any): Boolean = item is PayModeSbpItem

    override fun getTitle(item: Any): Any = item

    override fun PayModeSbpItem.getItemId(): Any = this

    override fun PayModeSbpBinding.bindViewHolder(item: PayModeSbpItem) {
        title.applyFont(config?.resolveFontParams(TextStyle.BODY), config?.getColorPreferences()?.textPrimary)
        description.applyFont(config?.resolveFontParams(TextStyle.FOOTNOTE), config?.getColorPreferences()?.textSecondary)
        root.setOnClickListener { onClick(item) }
    }
}
