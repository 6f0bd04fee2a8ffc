/*
 * Holds one Apollo ObjectType descriptor for the GraphQL object type "User".
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.ObjectType

class User {
    companion object {
        val type: ObjectType = ObjectType.Builder("User").build()
    }
}
