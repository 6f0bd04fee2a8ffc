/*
 * Single entry point that receives PaymentHandle actions for the payment store.
 */
package store

import payment.handle.PaymentHandle

interface ActionDispatcher {
    fun dispatch(action: PaymentHandle)
}
