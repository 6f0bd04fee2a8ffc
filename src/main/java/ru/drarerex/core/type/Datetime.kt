/*
 * Describes GraphQL scalar "Datetime" for Apollo, mapped to the Kotlin name kotlin.Any.
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.CustomScalarType

class Datetime {
    companion object {
        val type: CustomScalarType = CustomScalarType("Datetime", "kotlin.Any")
    }
}
