package ru.drarerex.core.type

import z1.d0_2

class Activity {
    companion object {
        /**
         * Computed once in the companion; the name string equals the class name.
         */
        val type: d0_2 = d0_2.a_2("Activity").a()
    }
}
