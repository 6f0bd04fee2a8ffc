/*
 * Wraps a slide of any type with optional progress position, duration, creative and share
 * visibility.
 */
package ru.drarerex.stories.ui.model

import ru.drarerex.core.model.network.OrdCreative

data class SlideInfo<out T>(
    val slide: T,
    val progressCount: Int?,
    val progressCurrentPosition: Int?,
    val slideDurationMs: Int?,
    val ordCreative: OrdCreative?,
    val shareVisibility: Boolean?
)
