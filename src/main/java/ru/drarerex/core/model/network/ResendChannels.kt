/*
 * Holds a title with its list of ResendChanel entries, both declared non-null.
 */
package ru.drarerex.core.model.network

data class ResendChannels(
    val title: String,
    val channels: List<ResendChanel>
)
