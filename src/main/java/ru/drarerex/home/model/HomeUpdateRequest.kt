/*
 * Home update request holding an optional last element id, null by default.
 */
package ru.drarerex.home.model

data class HomeUpdateRequest(
    val lastElementId: Long? = null,
)
