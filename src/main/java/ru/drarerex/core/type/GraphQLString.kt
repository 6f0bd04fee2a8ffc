package ru.drarerex.core.type

import z1.s_2

class GraphQLString {
    companion object {
        /**
         * "String" pairs with kotlin.String, which the "ID" entry in GraphQLID shares.
         */
        val type: s_2 = s_2("String", "kotlin.String")
    }
}
