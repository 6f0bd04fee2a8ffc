/*
 * Defines a GraphQL query for the first page of the messages feed, with an optional limit on how
 * many messages come back. serializeVariables passes this instance to the variables adapter. The
 * adapter from adapter() reads the reply into nested data classes: Data, then MessagesFeed, then
 * Message and Attachment, plus PageInfo. The document's selection list and these classes carry the
 * same fields, and rootField links the root query type to the matching selections.
 */
package ru.drarerex.core

import com.apollographql.apollo3.api.json.JsonWriter
import ru.drarerex.core.adapter.FirstMessagesFeedQuery_ResponseAdapter
import ru.drarerex.core.adapter.FirstMessagesFeedQuery_VariablesAdapter
import ru.drarerex.core.selections.FirstMessagesFeedQuerySelections
import ru.drarerex.core.type.RootQueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters

data class FirstMessagesFeedQuery(
    val limit: Optional<Int?> = Optional.Absent,
) : Query<FirstMessagesFeedQuery.Data> {

    companion object {
        const val OPERATION_ID = "62b10ac6fdff0bbadb75eca17da624f323a6db9c4a43a2d06798b44670a59670"
        const val OPERATION_NAME = "FirstMessagesFeed"
        /**
         * The ${'$'} escape keeps $limit as GraphQL text rather than a Kotlin template. Any field
         * added here also needs a property in the matching class below.
         */
        val OPERATION_DOCUMENT get() = "query FirstMessagesFeed(${'$'}limit: Int) { messagesFeed(limit: ${'$'}limit) { messages { id activityId body customerId operatorId insertedAt isRead sender receiver attachment { ext original preview size title type } } pageInfo { cursor hasNextPage } } }"
    }

    data class Data(
        val messagesFeed: MessagesFeed?,
    ) : Query.Data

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

    /**
     * Holds the cursor and hasNextPage values returned with this page; either may be null.
     */
    data class PageInfo(
        val cursor: String?,
        val hasNextPage: Boolean?,
    )

    override fun adapter(): Adapter<Data> {
        /**
         * false wraps the Data adapter without buffering the JSON object first.
         */
        return FirstMessagesFeedQuery_ResponseAdapter.Data.INSTANCE.obj(
            false
        )
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", RootQueryType.type)
        .selections(FirstMessagesFeedQuerySelections.INSTANCE.__root)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        FirstMessagesFeedQuery_VariablesAdapter.INSTANCE.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME
}
