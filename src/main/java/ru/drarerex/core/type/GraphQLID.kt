/*
 * Describes GraphQL scalar "ID" for Apollo, mapped to the Kotlin name kotlin.String.
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
    companion object {
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
