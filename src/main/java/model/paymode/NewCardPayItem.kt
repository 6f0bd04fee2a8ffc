package model.paymode

/** The payment-mode entry that opens card entry. */
data object NewCardPayItem : PayModeItem
