/*
 * One achievement with an id and name, plus an optional image string and optional progress number.
 */
package ru.drarerex.core.model.network

data class Achievement(
    val id: Long,
    val name: String,
    val image: String?,
    val progress: Int?,
)
