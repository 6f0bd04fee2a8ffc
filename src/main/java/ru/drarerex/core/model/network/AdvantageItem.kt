/*
 * Holds one advantage entry as an optional icon string and an optional name.
 */
package ru.drarerex.core.model.network

data class AdvantageItem(
    val icon: String?,
    val name: String?,
)
