/*
 * Adapts a timer's onTick callback into a plain function that forwards each tick value unchanged.
 */
package app.payment

internal class TimerTickLambda(
    private val timer: TickTimer,
) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        timer.onTick.invoke(p1)
    }
}
