package ru.drarerex.core

import d2.g_2
import ru.drarerex.core.adapter.FirstMessagesFeedQuery_ResponseAdapter
import ru.drarerex.core.adapter.FirstMessagesFeedQuery_VariablesAdapter
import ru.drarerex.core.selections.FirstMessagesFeedQuerySelections
import ru.drarerex.core.type.RootQueryType
import z1.b_2
import z1.d_2
import z1.e0_2
import z1.g0_2
import z1.i0_2
import z1.j_2
import z1.r_2

/**
 * limit is optional. Int without ! in the document lets the variable be missing or null.
 */
data class FirstMessagesFeedQuery(
    val limit: g0_2<Int?> = g0_2.a_2.b,
) : i0_2<FirstMessagesFeedQuery.Data> {

    companion object {
        const val OPERATION_ID = "62b10ac6fdff0bbadb75eca17da624f323a6db9c4a43a2d06798b44670a59670"
        const val OPERATION_NAME = "FirstMessagesFeed"
        /**
         * Each field selected here has a matching property in Message, Attachment or PageInfo.
         * Changing this text means changing those classes and the response adapter in step.
         */
        val OPERATION_DOCUMENT get() = "query FirstMessagesFeed(${'$'}limit: Int) { messagesFeed(limit: ${'$'}limit) { messages { id activityId body customerId operatorId insertedAt isRead sender receiver attachment { ext original preview size title type } } pageInfo { cursor hasNextPage } } }"
    }

    data class Data(
        val messagesFeed: MessagesFeed?,
    ) : e0_2.a_2

    data class MessagesFeed(
        val messages: List<Message?>?,
        val pageInfo: PageInfo?,
    )

    data class Message(
        val id: String?,
        val activityId: String?,
        val body: String?,
        val customerId: String?,
        val operatorId: String?,
        val insertedAt: Any?,
        val isRead: Boolean?,
        val sender: String?,
        val receiver: String?,
        val attachment: Attachment?,
    )

    data class Attachment(
        val ext: String?,
        val original: String?,
        val preview: String?,
        val size: Int?,
        val title: String?,
        val type: String?,
    )

    data class PageInfo(
        val cursor: String?,
        val hasNextPage: Boolean?,
    )

    override fun adapter(): b_2<Data> {
        return d_2.d(FirstMessagesFeedQuery_ResponseAdapter.Data,
            false
        )
    }

    fun rootField(): j_2 = j_2.a_2("data", RootQueryType.type)
        .c(FirstMessagesFeedQuerySelections.__root)
        .b()

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: r_2,
    ) {
        FirstMessagesFeedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME
}
