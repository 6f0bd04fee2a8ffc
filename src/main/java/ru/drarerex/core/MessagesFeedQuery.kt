/*
 * Defines the Apollo GraphQL query that fetches one page of the messages feed, with optional
 * cursor and limit variables. Calls to serializeVariables pass the query's variables to a
 * generated variables adapter, and the JSON reply is parsed through adapter() into the nested
 * Data, MessagesFeed, Message, Attachment and PageInfo classes. The document, id and name come
 * from constants in the companion object.
 */
package ru.drarerex.core

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

import ru.drarerex.core.adapter.MessagesFeedQuery_ResponseAdapter
import ru.drarerex.core.adapter.MessagesFeedQuery_VariablesAdapter
import ru.drarerex.core.selections.MessagesFeedQuerySelections
import ru.drarerex.core.type.RootQueryType

/**
 * Both variables default to Optional.Absent, which leaves them out of the request;
 * Optional.Present(null) sends an explicit null instead. To page forward, pass the previous
 * response's pageInfo.cursor as cursor.
 */
data class MessagesFeedQuery(
    val cursor: Optional<String?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
) : Query<MessagesFeedQuery.Data>  {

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

    data class PageInfo(
        val cursor: String?,
        val hasNextPage: Boolean?,
    )

    companion object {
        const val OPERATION_ID = "0e1605c214ba9385f6b3ce849a75f20ba80e8188d8e6976a39b5606d34f280f0"
        const val OPERATION_NAME = "MessagesFeed"
        /**
         * The field list must match the data classes and the response adapter field for field, or
         * parsing will fail; $cursor is declared as ID and is carried as String.
         */
        val OPERATION_DOCUMENT = "query MessagesFeed(\$cursor: ID, \$limit: Int) { messagesFeed(cursor: \$cursor, limit: \$limit) { messages { id activityId body customerId operatorId insertedAt isRead sender receiver attachment { ext original preview size title type } } pageInfo { cursor hasNextPage } } }"
    }

    /**
     * obj() wraps the generated adapter so that it reads and writes the response as a JSON object.
     */
    override fun adapter(): Adapter<Data> = MessagesFeedQuery_ResponseAdapter.Data.INSTANCE.obj()

    override fun rootField(): CompiledField {
        // This root field holds the selection tree that Apollo walks when it normalizes the
        // response into its cache.
        return CompiledField.Builder("data", RootQueryType.type).selections(MessagesFeedQuerySelections.INSTANCE.__root).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Absent variables are skipped here, so the request sends only the variables that are
        // present.
        MessagesFeedQuery_VariablesAdapter.INSTANCE.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }
}
