/*
 * Bundles a list of choices with completion, multiple-choice and update flags, plus an optional
 * poll id.
 */
package ru.drarerex.core.model.entity

import ru.drarerex.core.model.network.PollMultipleChoices

data class ChoicesData(
    var choices: List<Choice>,
    var completed: Boolean,
    var multipleChoice: PollMultipleChoices?,
    var isUpdate: Boolean,
    val pollId: Long?
)
