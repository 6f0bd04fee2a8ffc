package model.paymode

/**
 * An entry of the payment-mode list.
 */
interface PayModeItem
