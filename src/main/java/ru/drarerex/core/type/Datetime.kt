package ru.drarerex.core.type

import z1.s_2

class Datetime {
    companion object {
        /**
         * Paired with kotlin.Any, so no narrower Kotlin type is declared for "Datetime".
         */
        val type: s_2 = s_2("Datetime", "kotlin.Any")
    }
}
