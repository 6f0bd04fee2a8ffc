package ru.drarerex.core.type

import z1.d0_2

class Attachment {
    companion object {
        /**
         * The literal repeats the class name, so a class rename leaves it unchanged.
         */
        val type: d0_2 = d0_2.a_2("Attachment").a()
    }
}
