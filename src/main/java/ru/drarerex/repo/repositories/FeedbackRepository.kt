/*
 * Loads the metadata a feedback form needs and submits a filled-in form to GorodService, each
 * result passed through mapResponse from BaseRepository.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.FeedBackMetaData
import ru.drarerex.core.model.network.FeedBackResult
import ru.drarerex.core.repositories.IFeedbackRepository
import ru.drarerex.repo.network.services.GorodService

internal class FeedbackRepository(private val retrofit: GorodService) : BaseRepository(),
        IFeedbackRepository {

    override fun getFeedBackMetadata(): Single<FeedBackMetaData> {
        return mapResponse(retrofit.getFeedbackMetadata())
    }

    override fun sendFeedback(
            name: String,
            email: String,
            category: Long?,
            message: String
    ): Single<FeedBackResult> {
        // The service expects category first, then name, email and message, so the order differs
        // from this method's parameters; a null category is handed on unchanged.
        return mapResponse(
                retrofit.sendFeedBack(
                        category,
                        name,
                        email,
                        message
                )
        )
    }
}
