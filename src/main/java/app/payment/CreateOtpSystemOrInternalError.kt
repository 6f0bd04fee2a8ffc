/*
 * Data error pairing a BnplDescription with the phone, which is also handed to ValidationError.
 */
package app.payment

internal data class CreateOtpSystemOrInternalError(
    override val description: BnplDescription,
    val phone: String,
) : ValidationError(phone)
