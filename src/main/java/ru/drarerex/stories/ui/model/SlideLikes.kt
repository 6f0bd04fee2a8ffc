/*
 * Pairs whether a slide is liked with its like count.
 */
package ru.drarerex.stories.ui.model

data class SlideLikes(val liked: Boolean?, val likesCount: Int?)
