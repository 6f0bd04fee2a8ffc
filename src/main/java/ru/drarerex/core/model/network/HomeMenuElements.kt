/*
 * Wraps an optional list of HomeMenu entries, where null differs from empty.
 */
package ru.drarerex.core.model.network

data class HomeMenuElements(

    val elements: List<HomeMenu>?
)
