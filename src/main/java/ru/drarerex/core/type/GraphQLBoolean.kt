/*
 * Describes GraphQL scalar "Boolean" for Apollo, mapped to the Kotlin name kotlin.Boolean.
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
    companion object {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
