/*
 * Binds the NewCardPayItem row. Only its title is styled, with the body font and primary text
 * color, and a tap anywhere on the row passes the item to onClick.
 */
package delegates

import app.ecom.ext.applyFont
import app.payment.api.UiStyleProvider
import app.payment.api.UiStyleProvider.TextStyle
import ecom.ui.BaseListAdapter
import model.paymode.NewCardPayItem
import model.paymode.PayModeItem
import ui.binding.PayModeNewCardBinding

/** The new-card row of the payment-mode list. */
class DefaultDelegate(
    private val config: UiStyleProvider?,
    private val onClick: (PayModeItem) -> Unit,
) : BaseListAdapter<NewCardPayItem, PayModeNewCardBinding>(PayModeNewCardBinding::inflate) {

    override fun isBankItem(item: Any): Boolean = item is NewCardPayItem

    override fun getTitle(item: Any): Any = item

    /**
     * The item is its own id, and getTitle returns it too, so a row matches and skips rebinding
     * only when the items are equal.
     */
    override fun NewCardPayItem.getItemId(): Any = this

    override fun PayModeNewCardBinding.bindViewHolder(item: NewCardPayItem) {
        title.applyFont(config?.resolveFontParams(TextStyle.BODY), config?.getColorPreferences()?.textPrimary)
        root.setOnClickListener { onClick(item) }
    }
}
