/*
 * Groups a mutable list of version items, messages and a status; only the status is nullable.
 */
package ru.drarerex.core.model.network

data class SystemStatus(
    val versions: ArrayList<VersionsItem>,
    val messages: Messages,
    val status: SystemStatusType?
)
