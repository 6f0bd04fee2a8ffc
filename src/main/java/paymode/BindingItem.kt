package paymode

import model.paymode.PayModeItem

/** A saved card (binding) on the payment-mode list: its binding id, masked number and logo. */
data class BindingItem(
    val index: String,
    val mask: String,
    val logoUrl: String,
) : PayModeItem
