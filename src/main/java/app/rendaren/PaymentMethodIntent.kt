package app.rendaren

import android.app.Activity
import model.paymode.PayModeItem
import paymode.BindingItem

/** What the user does on the payment-mode screen. */
sealed interface PaymentMethodIntent {

    /** A payment method was chosen; SPay needs the activity to start its flow. */
    data class PaymentSelected(val item: PayModeItem, val context: Activity? = null) : PaymentMethodIntent

    /** A saved card's delete icon was tapped. */
    data class BankSelected(val item: BindingItem) : PaymentMethodIntent

    /** The close button below the list. */
    data object SelectButtonClicked : PaymentMethodIntent
}
