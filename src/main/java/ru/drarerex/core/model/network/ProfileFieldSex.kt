package ru.drarerex.core.model.network

/**
 * A null value means no gender is set, and readonly still applies in that case.
 */
data class ProfileFieldSex(
    val readonly: Boolean,
    val value: Gender?,
)
