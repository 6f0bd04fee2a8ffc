package app.state

/**
 * What the user typed on the card form: the number's digits, the expiry month and two-digit year
 * as typed, the CVC, and the card holder (the form has no name field, so it stays empty).
 */
data class CardFormState(
    val cardNumber: String = "",
    val month: String = "",
    val year: String = "",
    val cvv: String = "",
    val cardHolder: CardHolder = CardHolder(),
) {
    data class CardHolder(val name: String = "")
}
