package ru.dorlevan.mbdg.android.core.api.transport.dto

import ma.c_2

import ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model.Channel

/**
 * All six fields are non-null and have no defaults, so every value must be supplied.
 */
data class MobileData(
    @c_2("key")
    val key: String,
    @c_2("manufacturer")
    val manufacturer: String,
    @c_2("model")
    val model: String,
    @c_2("platform")
    val platform: String,
    @c_2("channel")
    val channel: Channel,
    @c_2("appVersion")
    val appVersion: String
)
