/*
 * Plain holder of two optional strings, name and body.
 */
package ru.drarerex.core.model.network

data class LeClickEmptyData(
    val name: String?,
    val body: String?,
)
