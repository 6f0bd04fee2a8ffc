/*
 * Error value that carries a phone and passes it to ValidationError; equality, hash code and text
 * form depend on the phone alone.
 */
package app.payment

internal class ConfirmSuccess(
    internal val phone: String,
) : ValidationError(phone) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmSuccess) return false
        return phone == other.phone
    }

    public override fun hashCode(): Int {
        return phone.hashCode()
    }

    public override fun toString(): String {
        return "ConfirmSuccess(phone=$phone)"
    }
}
