/*
 * A screen is none, loading or error.
 */
package ru.drarerex.core.model.entity

import ru.drarerex.core.model.network.Button

sealed class ScreenState {
    /**
     * A single shared instance, so equality needs no fields.
     */
    data object None : ScreenState()

    data class Loading(
        val isTransparent: Boolean = false
    ) : ScreenState()

    /**
     * Every argument defaults to null, so Error() alone is valid.
     */
    data class Error(
        val title: String? = null,
        val subtitle: String? = null,
        val button: Button? = null
    ) : ScreenState()
}
