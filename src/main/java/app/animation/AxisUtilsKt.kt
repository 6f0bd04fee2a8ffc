package app.animation

import androidx.compose.foundation.gestures.Orientation
import e0.h0_2
import e0.q_2
import r3.o_2

/**
 * High 32 bits serve horizontal and low 32 bits vertical. For a() = (1080 shl 32) or 1920,
 * vertical gives 1920, horizontal 1080.
 */
public val h0_2.singleAxisViewportSize: Int
    get() = (if (orientation == Orientation.Vertical) a() and 0xffffffffL else a() shr 32).toInt()

public fun q_2.mainAxisSize(orientation: Orientation): Int =
    if (orientation == Orientation.Vertical) o_2.j(i()) else o_2.i(i())

/**
 * Same split as above: high half for horizontal, low half for vertical.
 */
public fun q_2.mainAxisOffset(orientation: Orientation): Int =
    (if (orientation == Orientation.Vertical) c() and 0xffffffffL else c() shr 32).toInt()
