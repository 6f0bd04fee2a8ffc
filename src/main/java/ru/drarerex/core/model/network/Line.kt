/*
 * Line styling that holds just a nullable color string.
 */
package ru.drarerex.core.model.network

data class Line(
    val color: String?,
)
