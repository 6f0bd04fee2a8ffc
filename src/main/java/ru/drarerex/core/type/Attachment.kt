/*
 * Holds one Apollo ObjectType descriptor for the GraphQL object type "Attachment".
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.ObjectType

class Attachment {
    companion object {
        val type: ObjectType = ObjectType.Builder("Attachment").build()
    }
}
