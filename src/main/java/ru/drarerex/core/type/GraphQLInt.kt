/*
 * Describes GraphQL scalar "Int" for Apollo, mapped to the Kotlin name kotlin.Int.
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
