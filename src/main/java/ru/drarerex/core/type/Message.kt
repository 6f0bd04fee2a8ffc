package ru.drarerex.core.type

import z1.d0_2

class Message {
    companion object {
        /**
         * Built by a_2 with the name, then a(), like its siblings.
         */
        val type: d0_2 = d0_2.a_2("Message").a()
    }
}
