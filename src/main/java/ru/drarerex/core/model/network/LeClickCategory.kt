/*
 * Plain value holding a required numeric id and optional name and image.
 */
package ru.drarerex.core.model.network

data class LeClickCategory(
    val id: Long,
    val name: String?,
    val image: String?,
)
