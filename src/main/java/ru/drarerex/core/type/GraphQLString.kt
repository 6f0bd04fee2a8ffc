/*
 * Describes GraphQL scalar "String" for Apollo, mapped to the Kotlin name kotlin.String.
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
