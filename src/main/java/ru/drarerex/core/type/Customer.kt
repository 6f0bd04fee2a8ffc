/*
 * Holds one Apollo ObjectType descriptor for the GraphQL object type "Customer".
 */
package ru.drarerex.core.type

import com.apollographql.apollo3.api.ObjectType

class Customer {
    companion object {
        val type: ObjectType = ObjectType.Builder("Customer").build()
    }
}
