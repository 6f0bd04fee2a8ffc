/*
 * Holds a slide's like state and count; either may be null.
 */
package ru.drarerex.intro.ui.model

data class SlideLikes(
    val liked: Boolean?,
    val likesCount: Int?,
)
