/*
 * A generic titled block of elements of type T, in which every field is nullable.
 */
package ru.drarerex.core.model.network

data class ProfileBlock<T>(
    val linkText: String?,
    val title: String?,
    val subtitle: String?,
    val enabled: Boolean?,
    val elements: List<T>?,
)
