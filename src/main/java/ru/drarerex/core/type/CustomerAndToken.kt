/*
 * Holds one Apollo ObjectType descriptor for the GraphQL object type "CustomerAndToken".
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.ObjectType

class CustomerAndToken {
    companion object {
        val type: ObjectType = ObjectType.Builder("CustomerAndToken").build()
    }
}
