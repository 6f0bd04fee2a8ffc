/*
 * Extension helpers pick the main-axis component of a lazy grid's viewport, item size and item
 * offset: height or y for a vertical orientation, width or x otherwise.
 */
package app.animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.ui.unit.IntSize

/**
 * High 32 bits serve horizontal and low 32 bits vertical. For viewportSize = (1080 shl 32) or 1920,
 * vertical gives 1920, horizontal 1080.
 */
public val LazyGridLayoutInfo.singleAxisViewportSize: Int
    get() = if (orientation == Orientation.Vertical) viewportSize.height else viewportSize.width

/**
 * An item sized 200 by 500 gives 500 when vertical and 200 when horizontal.
 */
public fun LazyGridItemInfo.mainAxisSize(orientation: Orientation): Int =
    if (orientation == Orientation.Vertical) size.height else size.width

/**
 * An item at offset (0, 240) gives 240 when vertical and 0 when horizontal.
 */
public fun LazyGridItemInfo.mainAxisOffset(orientation: Orientation): Int =
    if (orientation == Orientation.Vertical) offset.y else offset.x
