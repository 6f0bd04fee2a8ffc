package ru.drarerex.core.type

import z1.d0_2

class RootMutationType {
    companion object {
        /**
         * "RootMutationType" is passed whole, unlike the GraphQL-prefixed classes, which drop the
         * prefix.
         */
        val type: d0_2 = d0_2.a_2("RootMutationType").a()
    }
}
