/*
 * Holds one Apollo ObjectType descriptor for the GraphQL object type "RootQueryType".
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.ObjectType

class RootQueryType {
    companion object {
        val type: ObjectType = ObjectType.Builder("RootQueryType").build()
    }
}
