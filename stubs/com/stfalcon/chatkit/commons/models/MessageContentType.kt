// Stand-in for ChatKit (com.github.stfalcon:chatkit, not served here): the marker of a message with a picture.
package com.stfalcon.chatkit.commons.models

interface MessageContentType : IMessage {
    interface Image : IMessage {
        fun getImageUrl(): String?
    }
}
