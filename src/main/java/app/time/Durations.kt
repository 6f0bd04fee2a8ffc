package app.time

import kotlin.time.Duration

/** Returns the duration in seconds, with millisecond precision. */
fun Duration.inMs() = this.inWholeMilliseconds.toDouble() / 1000
