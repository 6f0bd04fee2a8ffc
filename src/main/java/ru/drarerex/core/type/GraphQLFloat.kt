package ru.drarerex.core.type

import z1.s_2

class GraphQLFloat {
    companion object {
        /**
         * "Float" pairs with kotlin.Float; only the class name keeps the prefix.
         */
        val type: s_2 = s_2("Float", "kotlin.Float")
    }
}
