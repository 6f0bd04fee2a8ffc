/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime: it opens an activity from a first
 * message on a channel and reads back the created activity. The runtime calls serializeVariables
 * to write the two constructor values as variables and sends the document or id(). It then parses
 * the reply through adapter() into the nested Data classes below. rootField() gives the same
 * selections as a compiled tree under the mutation root type.
 */
package ru.drarerex.core

import com.apollographql.apollo3.api.json.JsonWriter
import ru.drarerex.core.adapter.ActivityCreateByFirstMessageMutation_ResponseAdapter
import ru.drarerex.core.adapter.ActivityCreateByFirstMessageMutation_VariablesAdapter
import ru.drarerex.core.selections.ActivityCreateByFirstMessageMutationSelections
import ru.drarerex.core.type.RootMutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj

/**
 * Both values are required variables; the variables adapter receives this whole instance and
 * writes them as $channelIdentifier and $message.
 */
data class ActivityCreateByFirstMessageMutation(
    val channelIdentifier: String,
    val message: String
) : Mutation<ActivityCreateByFirstMessageMutation.Data> {

    companion object {
        const val OPERATION_ID: String = "eb9f61cc8d249b2c526aacce1bfdf9a538119d0e44e768ef6c7ddf3e79796351"
        const val OPERATION_NAME: String = "ActivityCreateByFirstMessage"
        /**
         * The message variable is passed to the field's text argument. The fields selected here
         * are the ones the classes below hold, so a change to one needs a matching change to the
         * other and to the adapters.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation ActivityCreateByFirstMessage(\$channelIdentifier: String!, \$message: String!) { activityByFirstMessage(channelIdentifier: \$channelIdentifier, text: \$message) { id state customer { id } operator { id } duration channelType messages { id activityId body customerId operatorId insertedAt isRead sender receiver attachment { ext original preview size title type } } insertedAt } }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * obj() wraps the generated Data adapter so it reads and writes a JSON object.
     */
    override fun adapter(): Adapter<Data> = ActivityCreateByFirstMessageMutation_ResponseAdapter.Data.INSTANCE.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = ActivityCreateByFirstMessageMutation_VariablesAdapter.INSTANCE.toJson(writer, customScalarAdapters, this)

    override fun rootField(): CompiledField = CompiledField.Builder("data", RootMutationType.type).selections(ActivityCreateByFirstMessageMutationSelections.INSTANCE.__root).build()

    /**
     * activityByFirstMessage is nullable, so a null field in the reply gives Data(null) rather
     * than an activity.
     */
    data class Data(
        val activityByFirstMessage: ActivityByFirstMessage?
    ) : Mutation.Data

    data class ActivityByFirstMessage(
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
     * id is non-null here, unlike every other property in these classes.
     */
    data class Customer(
        val id: String
    )

    data class Operator(
        val id: String?
    )

    /**
     * insertedAt is typed Any?, so callers must check its runtime type before use.
     */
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
}
