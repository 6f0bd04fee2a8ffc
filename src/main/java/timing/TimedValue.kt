/*
 * Holds a value together with a kotlin.time Duration, and toString prints both fields.
 */
package timing

import kotlin.time.Duration

public data class TimedValue<out T>(
    public val value: T,
    public val duration: Duration,
) {
    override fun toString(): String {
        return "TimedValue(value=$value, duration=$duration)"
    }
}
