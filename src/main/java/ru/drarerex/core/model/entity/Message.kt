/*
 * Adapts a chat entry to ChatKit's message and image-content interfaces. ChatKit reads the id,
 * author, creation time, text and image URL through the overridden getters.
 */
package ru.drarerex.core.model.entity

import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.IUser
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Date

data class Message(
    private val id: String,
    private val text: String?,
    private val author: Author,
    private val createdAt: Date,
    private val image: String?
) : IMessage,
    MessageContentType.Image {

    override fun getImageUrl(): String? {
        return image
    }

    override fun getId(): String {
        return id
    }

    override fun getCreatedAt(): Date {
        return createdAt
    }

    override fun getUser(): IUser {
        return author
    }

    /**
     * The interface getter returns a non-null String, so missing text is returned as an empty
     * string.
     */
    override fun getText(): String {
        return text ?: ""
    }

}
