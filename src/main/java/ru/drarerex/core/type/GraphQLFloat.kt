/*
 * Describes GraphQL scalar "Float" for Apollo, mapped to the Kotlin name kotlin.Float.
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
    companion object {
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
    }
}
