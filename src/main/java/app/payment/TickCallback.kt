/*
 * Passes each remaining-time tick to the screen model's titles method.
 */
package app.payment

class TickCallback(private val screenModel: ScreenModel) : (Long) -> Unit {
    override fun invoke(timeLeft: Long) {
        screenModel.titles(timeLeft)
    }
}
