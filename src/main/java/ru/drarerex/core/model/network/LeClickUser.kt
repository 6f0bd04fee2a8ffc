/*
 * User display data: a name and an image, either of which may be absent.
 */
package ru.drarerex.core.model.network

data class LeClickUser(
    val name: String?,
    val image: String?,
)
