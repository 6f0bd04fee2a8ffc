package ru.drarerex.core.type

import z1.d0_2

class RootQueryType {
    companion object {
        /**
         * The full class name is passed unchanged, as with RootMutationType.
         */
        val type: d0_2 = d0_2.a_2("RootQueryType").a()
    }
}
