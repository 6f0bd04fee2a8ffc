package ru.drarerex.core.model.entity

import com.stfalcon.chatkit.commons.models.IUser

/** The author of a chat message, as ChatKit shows it: id, name and avatar. */
data class Author(
    private val id: String,
    private val name: String,
    private val avatar: String?,
) : IUser {
    override fun getId(): String = id
    override fun getName(): String = name
    override fun getAvatar(): String? = avatar
}
