/*
 * One poll choice with a required id, where selected is a var and can change after construction.
 */
package ru.drarerex.core.model.network

data class PollChoice(
    val id: Long,
    var selected: Boolean?,
    val name: String?,
)
