/*
 * Holds one Apollo ObjectType descriptor for the GraphQL object type "MessageFeed".
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.ObjectType

class MessageFeed {
    companion object {
        val type: ObjectType = ObjectType.Builder("MessageFeed").build()
    }
}
