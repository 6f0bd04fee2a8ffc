package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.FeedBackMetaData
import ru.drarerex.core.model.network.FeedBackResult

interface IFeedbackRepository {

    fun getFeedBackMetadata(): p_2<FeedBackMetaData>

    /**
     * Only category may be null; name, email and message are required Strings.
     */
    fun sendFeedback(
        name: String,
        email: String,
        category: Long?,
        message: String
    ): p_2<FeedBackResult>
}
