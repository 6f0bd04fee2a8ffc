/*
 * Unwraps a Result either to a mapped value with a fallback, or to the raw value, throwing
 * otherwise.
 */
package payment.result

/**
 * The caller evaluates defaultValue before the call, even on success.
 */
inline fun <T, R> Result<T>.foldOrDefault(
    value: (T) -> R,
    defaultValue: R
): R {
    return when (this) {
        is Result.Success -> value(this.data)
        is Result.Failure -> defaultValue
    }
}

fun <T> Result<T>.getOrThrow(
    exception: Exception = IllegalStateException("Value should be success on the current step")
): T {
    return when (this) {
        is Result.Success -> this.data
        else -> throw exception
    }
}
