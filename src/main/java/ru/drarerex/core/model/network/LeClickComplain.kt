/*
 * Complaint entry in which both the id and the name may be null.
 */
package ru.drarerex.core.model.network

data class LeClickComplain(
    val id: Long?,
    val name: String?,
)
