package ru.drarerex.core.type

import z1.d0_2

class Customer {
    companion object {
        /**
         * A single shared value, built once and reused by every caller.
         */
        val type: d0_2 = d0_2.a_2("Customer").a()
    }
}
