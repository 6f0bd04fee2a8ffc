/*
 * Another CreateOtpError that carries its own description plus the phone it hands up.
 */
package app.payment

internal data class CreateOtpWrongBundleState(
    internal val description: AmountSource,
    internal val phone: String
) : CreateOtpError(phone)
