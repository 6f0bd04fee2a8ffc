/*
 * A ValidationError case carrying an amount description and a phone number, equal only when both
 * fields are equal.
 */
package app.payment

internal class ConfirmWrongCodeState(val description: AmountSource, val phone: String) : ValidationError() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmWrongCodeState) return false
        return description == other.description && phone == other.phone
    }

    override fun hashCode(): Int {
        // Builds the hash from both fields with multiplier 31, so two equal instances always hash
        // alike.
        var result = description.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name is ConfirmWrongCode, not the class name.
        return "ConfirmWrongCode(description=$description, phone=$phone)"
    }

}
