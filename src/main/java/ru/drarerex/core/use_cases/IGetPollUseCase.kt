/*
 * Suspending lookup of a single poll by its id, possibly null.
 */
package ru.drarerex.core.use_cases

import ru.drarerex.core.model.entity.PollLocal

interface IGetPollUseCase {
    suspend fun getPollById(id: Long): PollLocal?
}
