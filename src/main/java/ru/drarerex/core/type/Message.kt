package ru.drarerex.core.type

import com.apollographql.apollo3.api.ObjectType

class Message {
    companion object {
        /**
         * Built by ObjectType.Builder with the name, then build(), like its siblings.
         */
        val type: ObjectType = ObjectType.Builder("Message").build()
    }
}
