/*
 * Holds a button's text, optional text color and progress flag.
 */
package ru.drarerex.stories.ui.model

data class ButtonProgress(
    val isInProgress: Boolean,
    val text: String,
    val textColor: String?
)
