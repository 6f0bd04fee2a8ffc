/*
 * Holds one Apollo ObjectType descriptor for the GraphQL object type "Activity".
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.ObjectType

class Activity {
    companion object {
        val type: ObjectType = ObjectType.Builder("Activity").build()
    }
}
