/*
 * Holds one Apollo ObjectType descriptor for the GraphQL object type "PageInfo".
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.ObjectType

class PageInfo {
    companion object {
        val type: ObjectType = ObjectType.Builder("PageInfo").build()
    }
}
