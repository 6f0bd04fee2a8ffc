/*
 * Declares feedback operations: fetching form metadata, and submitting a name, email, nullable
 * category id and message, each as a Single.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.FeedBackMetaData
import ru.drarerex.core.model.network.FeedBackResult

interface IFeedbackRepository {

    fun getFeedBackMetadata(): Single<FeedBackMetaData>

    fun sendFeedback(
        name: String,
        email: String,
        category: Long?,
        message: String
    ): Single<FeedBackResult>
}
