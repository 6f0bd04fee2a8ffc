/*
 * Names the three card form inputs: number, expiry date and CVV.
 */
package app.factories

enum class CardField {
    CARD_NUMBER, EXPIRED_DATE, CVV
}
