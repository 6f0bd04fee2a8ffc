/*
 * Level-purchase response that holds only an optional micro notification.
 */
package ru.drarerex.core.model.network

data class LevelBuying(
    val microalert: MicroNotification?,
)
