package app.error

import payment.result.PaymentError

/**
 * Maps a failure of one kind (a thrown exception, the gateway's error body) to the PaymentError
 * the payment flow shows.
 */
interface ErrorHandler<T> {
    fun map(error: T): PaymentError

    fun handle(error: T): PaymentError = map(error)
}
