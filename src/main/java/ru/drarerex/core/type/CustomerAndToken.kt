package ru.drarerex.core.type

import z1.d0_2

class CustomerAndToken {
    companion object {
        /**
         * The name is the single string "CustomerAndToken", matching the class exactly.
         */
        val type: d0_2 = d0_2.a_2("CustomerAndToken").a()
    }
}
