/*
 * Screen state that wraps a revoke-token result. Equality and hash delegate entirely to that
 * result, so instances with equal results are interchangeable.
 */
package app.payment

class HandleRevokeTokenResult(
    val result: ProviderBase
) : ScreenState2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandleRevokeTokenResult) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "HandleRevokeTokenResult(result=$result)"
    }
}
