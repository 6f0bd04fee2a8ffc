/*
 * Screen state carrying an order-screen mode and a dropSelectedCardForBnpl flag.
 */
package app.payment

data class ShowOrderScreenEvent(
    val mode: ScreenMode,
    val dropSelectedCardForBnpl: Boolean
) : ScreenState2()
