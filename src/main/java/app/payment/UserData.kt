/*
 * Value type pairing a name and icon with an optional phone, plus an email that defaults to null.
 */
package app.payment

data class UserData(
    val name: PriceText,
    val icon: Int,
    val phone: String?,
    val email: String? = null,
)
