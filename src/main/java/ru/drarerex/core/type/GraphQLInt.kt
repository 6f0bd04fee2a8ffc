package ru.drarerex.core.type

import z1.s_2

class GraphQLInt {
    companion object {
        /**
         * "Int" pairs with kotlin.Int; the name string drops the class prefix.
         */
        val type: s_2 = s_2("Int", "kotlin.Int")
    }
}
