/*
 * Named group that holds its tags; the tag list itself is declared non-null.
 */
package ru.drarerex.core.model.network

data class LeClickTagGroup(
    val id: Long,
    val name: String?,
    val tags: List<LeClickTag>,
)
