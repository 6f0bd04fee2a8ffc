/*
 * Holds a poll by id with its screens, choices and optional last completed number.
 */
package ru.drarerex.core.model.entity

class PollLocal(
    val id: Long,
    val lastCompletedNumber: Int?,
    val screenList: List<PollScreen>,
    val choicesList: List<ChoicesData>
)
