// Stand-in for ChatKit (com.github.stfalcon:chatkit, not served here): the message author interface.
package com.stfalcon.chatkit.commons.models

interface IUser {
    fun getId(): String
    fun getName(): String
    fun getAvatar(): String?
}
