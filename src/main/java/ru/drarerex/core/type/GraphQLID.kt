package ru.drarerex.core.type

import z1.s_2

class GraphQLID {
    companion object {
        /**
         * "ID" pairs with kotlin.String, the same Kotlin type as GraphQLString.
         */
        val type: s_2 = s_2("ID", "kotlin.String")
    }
}
