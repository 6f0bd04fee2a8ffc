package ru.drarerex.repo.repositories

import kr.p_2

import ru.drarerex.core.model.network.FeedBackMetaData
import ru.drarerex.core.model.network.FeedBackResult
import ru.drarerex.core.repositories.IFeedbackRepository
import ru.drarerex.repo.network.services.GorodService

internal class FeedbackRepository(private val retrofit: GorodService) : BaseRepository(),
        IFeedbackRepository {

    override fun getFeedBackMetadata(): p_2<FeedBackMetaData> {
        return mapResponse(retrofit.getFeedbackMetadata())
    }

    /**
     * The service takes category first, then name, email and message, which differs from this
     * signature; category may be null.
     */
    override fun sendFeedback(
            name: String,
            email: String,
            category: Long?,
            message: String
    ): p_2<FeedBackResult> {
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
