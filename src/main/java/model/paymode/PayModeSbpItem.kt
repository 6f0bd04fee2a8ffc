package model.paymode

/** The payment-mode entry that opens the SBP bank choice. */
data object PayModeSbpItem : PayModeItem
