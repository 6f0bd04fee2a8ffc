/*
 * Defines a GraphQL query that fetches one activity by ID, along with its customer, operator,
 * messages and their attachments, and the Kotlin types the response is read into. The Apollo
 * runtime calls serializeVariables to write the id variable and sends document() or id(). It then
 * reads the JSON response through adapter() into Data. rootField describes the same selection
 * tree, starting from the root query type.
 */
package ru.drarerex.core

import com.apollographql.apollo3.api.json.JsonWriter
import ru.drarerex.core.adapter.ActivityGetQuery_ResponseAdapter
import ru.drarerex.core.adapter.ActivityGetQuery_VariablesAdapter
import ru.drarerex.core.selections.ActivityGetQuerySelections
import ru.drarerex.core.type.RootQueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField

data class ActivityGetQuery(
    val id: String
) : Query<ActivityGetQuery.Data> {

    /**
     * obj() wraps the field-by-field Data adapter so that it reads and writes a whole JSON object.
     */
    override fun adapter(): Adapter<Data> = ActivityGetQuery_ResponseAdapter.Data.INSTANCE.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", RootQueryType.type).selections(ActivityGetQuerySelections.INSTANCE.__root).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        ActivityGetQuery_VariablesAdapter.INSTANCE.toJson(writer, customScalarAdapters, this)

    override fun document() = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * The activity field is nullable, so a null activity in the response is kept as null instead
     * of failing parsing.
     */
    data class Data(
        val activity: Activity?
    ) : Query.Data

    /**
     * Both insertedAt fields are typed Any?, so they hold the value as parsed from JSON with no
     * conversion to a date type.
     */
    data class Activity(
        val id: String?,
        val state: String?,
        val customer: Customer?,
        val operator: Operator?,
        val duration: Int?,
        val channelType: String?,
        val messages: List<Message>?,
        val insertedAt: Any?
    )

    /**
     * Customer.id is the only non-null property here, so a customer object with a null id fails to
     * parse.
     */
    data class Customer(
        val id: String
    )

    data class Operator(
        val id: String?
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
        val attachment: Attachment?
    )

    data class Attachment(
        val ext: String?,
        val original: String?,
        val preview: String?,
        val size: Int?,
        val title: String?,
        val type: String?
    )

    companion object {
        const val OPERATION_ID: String = "4c72bf084740fb9c5d58c3f02d1e08e8a572fed3c5acf7ccb3ba320823e86f6f"
        const val OPERATION_NAME: String = "ActivityGet"
        /**
         * The dollar signs are escaped so that $id reaches the server as the GraphQL variable
         * rather than a Kotlin string template, and the selected fields must match the data
         * classes above.
         */
        val OPERATION_DOCUMENT: String = "query ActivityGet(\$id: ID!) { activity(id: \$id) { id state customer { id } operator { id } duration channelType messages { id activityId body customerId operatorId insertedAt isRead sender receiver attachment { ext original preview size title type } } insertedAt } }"
    }
}
