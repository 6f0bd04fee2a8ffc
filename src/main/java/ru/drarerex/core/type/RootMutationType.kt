/*
 * Holds one Apollo ObjectType descriptor for the GraphQL object type "RootMutationType".
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.ObjectType

class RootMutationType {
    companion object {
        val type: ObjectType = ObjectType.Builder("RootMutationType").build()
    }
}
