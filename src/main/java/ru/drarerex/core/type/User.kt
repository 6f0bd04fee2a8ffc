package ru.drarerex.core.type

import z1.d0_2

class User {
    companion object {
        /**
         * The value is read-only, so all callers share this one instance.
         */
        val type: d0_2 = d0_2.a_2("User").a()
    }
}
