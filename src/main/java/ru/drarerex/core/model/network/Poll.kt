/*
 * A poll identified by a required Long id, with its questions list and other fields allowed to be
 * null.
 */
package ru.drarerex.core.model.network

data class Poll(
    val id: Long,
    val lastCompletedNumber: Int?,
    val ordCreative: OrdCreative?,
    val questions: List<PollQuestion>?,
)
