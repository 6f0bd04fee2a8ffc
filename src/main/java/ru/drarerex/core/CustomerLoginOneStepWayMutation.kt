package ru.drarerex.core

import d2.g_2
import ru.drarerex.core.adapter.CustomerLoginOneStepWayMutation_ResponseAdapter
import ru.drarerex.core.adapter.CustomerLoginOneStepWayMutation_VariablesAdapter
import ru.drarerex.core.selections.CustomerLoginOneStepWayMutationSelections
import ru.drarerex.core.type.RootMutationType
import z1.a0_2
import z1.b_2
import z1.d_2
import z1.e0_2
import z1.j_2
import z1.r_2

/**
 * Both values must be non-null, matching the String! types declared for $provider and $secret in
 * the document.
 */
data class CustomerLoginOneStepWayMutation(
    val provider: String,
    val secret: String,
) : a0_2<CustomerLoginOneStepWayMutation.Data> {

    companion object {
        const val OPERATION_ID = "74aa731464c0084e8c139d55e3acd5ebc62bc3c959857f333d2445553f680206"
        const val OPERATION_NAME = "CustomerLoginOneStepWay"
        /**
         * ${'$'} writes a literal dollar sign, so Kotlin does not treat $provider as a template.
         * The property secret is sent as the server argument token.
         */
        val OPERATION_DOCUMENT get() = "mutation CustomerLoginOneStepWay(${'$'}provider: String!, ${'$'}secret: String!) { oneStepTokenSign(provider: ${'$'}provider, token: ${'$'}secret) { token } }"
    }

    data class Data(
        val oneStepTokenSign: OneStepTokenSign?,
    ) : e0_2.a_2

    /**
     * token is nullable, so a response without errors may still carry no token.
     */
    data class OneStepTokenSign(
        val token: String?,
    )

    override fun adapter(): b_2<Data> {
        return d_2.d(CustomerLoginOneStepWayMutation_ResponseAdapter.Data,
            false
        )
    }

    fun rootField(): j_2 = j_2.a_2("data", RootMutationType.type)
        .c(CustomerLoginOneStepWayMutationSelections.__root)
        .b()

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: r_2,
    ) {
        CustomerLoginOneStepWayMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME
}
