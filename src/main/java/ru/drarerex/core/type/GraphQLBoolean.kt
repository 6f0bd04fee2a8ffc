package ru.drarerex.core.type

import z1.s_2

class GraphQLBoolean {
    companion object {
        /**
         * The name given is "Boolean", without the GraphQL prefix the class carries.
         */
        val type: s_2 = s_2("Boolean", "kotlin.Boolean")
    }
}
