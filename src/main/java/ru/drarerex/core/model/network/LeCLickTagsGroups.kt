/*
 * Wraps a list of tag groups, and the list is declared non-null.
 */
package ru.drarerex.core.model.network

data class LeCLickTagsGroups(
    val groups: List<LeClickTagGroup>
)
