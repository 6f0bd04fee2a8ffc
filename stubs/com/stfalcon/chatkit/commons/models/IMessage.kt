// Stand-in for ChatKit (com.github.stfalcon:chatkit, not served here): the message model interface.
package com.stfalcon.chatkit.commons.models

import java.util.Date

interface IMessage {
    fun getId(): String
    fun getText(): String
    fun getUser(): IUser
    fun getCreatedAt(): Date
}
