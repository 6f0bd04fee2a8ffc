package ru.drarerex.core.type

import z1.d0_2

class MessageFeed {
    companion object {
        /**
         * The literal is "MessageFeed", distinct from the "Message" literal in Message.
         */
        val type: d0_2 = d0_2.a_2("MessageFeed").a()
    }
}
