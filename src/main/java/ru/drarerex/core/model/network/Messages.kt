/*
 * Groups the hard-update, maintenance and soft-update messages, and Gson maps the snake_case JSON
 * keys onto them.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

data class Messages(
    @SerializedName("hard_update")
    val hardUpdate: Message,
    val maintenance: Message,
    @SerializedName("soft_update")
    val softUpdate: Message
)
