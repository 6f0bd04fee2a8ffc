/*
 * Holds either a success value or a PaymentError; the covariant T lets a Result<Sub> stand in for
 * a Result<Super>.
 */
package payment.result

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Failure<T>(val error: PaymentError) : Result<T>()
}
