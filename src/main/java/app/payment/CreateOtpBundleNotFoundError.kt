/*
 * Error value for OTP creation that carries a description and a phone number; the phone number is
 * also passed to the base error. Equality, hashing and text are written by hand over those two
 * fields.
 */
package app.payment

class CreateOtpBundleNotFoundError(val description: AmountSource, val phone: String) :
    CreateOtpError(phone) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals this one, even
        // when both fields match.
        if (javaClass != other?.javaClass) return false

        other as CreateOtpBundleNotFoundError

        if (description != other.description) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateOtpBundleNotFoundError(description=$description, phone=$phone)"
    }
}
