/*
 * Defines a GraphQL mutation that sends a provider name and a secret and gets back a token from
 * oneStepTokenSign. serializeVariables hands this instance to the variables adapter, which writes
 * provider and secret. The server reply is read by the response adapter from adapter() into Data,
 * whose nested OneStepTokenSign holds the token. rootField links the root mutation type to the
 * selection set that matches the document.
 */
package ru.drarerex.core

import com.apollographql.apollo3.api.json.JsonWriter
import ru.drarerex.core.adapter.CustomerLoginOneStepWayMutation_ResponseAdapter
import ru.drarerex.core.adapter.CustomerLoginOneStepWayMutation_VariablesAdapter
import ru.drarerex.core.selections.CustomerLoginOneStepWayMutationSelections
import ru.drarerex.core.type.RootMutationType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters

data class CustomerLoginOneStepWayMutation(
    val provider: String,
    val secret: String,
) : Mutation<CustomerLoginOneStepWayMutation.Data> {

    companion object {
        const val OPERATION_ID = "74aa731464c0084e8c139d55e3acd5ebc62bc3c959857f333d2445553f680206"
        const val OPERATION_NAME = "CustomerLoginOneStepWay"
        /**
         * The ${'$'} pieces produce a literal dollar sign so Kotlin does not treat $provider or
         * $secret as string templates. The secret variable is passed as the server argument named
         * token.
         */
        val OPERATION_DOCUMENT get() = "mutation CustomerLoginOneStepWay(${'$'}provider: String!, ${'$'}secret: String!) { oneStepTokenSign(provider: ${'$'}provider, token: ${'$'}secret) { token } }"
    }

    /**
     * Both levels are nullable, so callers must handle a null oneStepTokenSign and a null token.
     */
    data class Data(
        val oneStepTokenSign: OneStepTokenSign?,
    ) : Mutation.Data

    data class OneStepTokenSign(
        val token: String?,
    )

    override fun adapter(): Adapter<Data> {
        /**
         * obj(false) wraps the Data adapter for a JSON object without buffering it first.
         */
        return CustomerLoginOneStepWayMutation_ResponseAdapter.Data.INSTANCE.obj(
            false
        )
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", RootMutationType.type)
        .selections(CustomerLoginOneStepWayMutationSelections.INSTANCE.__root)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        CustomerLoginOneStepWayMutation_VariablesAdapter.INSTANCE.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME
}
